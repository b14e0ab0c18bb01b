/*
 * Shows a loading screen while a QR art image is generated remotely, then opens AiReportActivity
 * with the result or shows a retry toast and closes. onCreate fills a non-interactive image
 * banner, starts a progress animation, reads the request parameters from the launching Intent and
 * sends them to SecureReaderApi.generateQrArt. The request callbacks post a success or failure
 * message code. handleActivityMessage acts on that code. Pressing the give-up button opens a
 * dialog whose give-up choice finishes the activity. A reply that arrives after that is dropped by
 * the isFinishing check.
 */
package com.torronix.securereader.composes

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.widget.Toast
import app.ads.GiveUpDialog
import com.bumptech.glide.Glide
import com.torronix.securereader.R
import com.torronix.securereader.course.SafeActivity
import com.torronix.securereader.databinding.ActivityCreateAiLoadingBinding
import com.torronix.securereader.model.AiResponse
import com.torronix.securereader.utils.PrefsStore
import com.torronix.securereader.utils.ReaderUtils
import com.torronix.securereader.utils.SecureReaderApi
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.transformer.ScaleInTransformer
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class CreateAiLoadingActivity : SafeActivity(){


    /**
     * Ten drawable resources cycled by the banner; BannerImageAdapter receives them as Int data.
     */
    private val images = listOf(
        R.mipmap.lun_bo_1,
        R.mipmap.lun_bo_2,
        R.mipmap.lun_bo_3,
        R.mipmap.lun_bo_4,
        R.mipmap.lun_bo_5,
        R.mipmap.ewm_2,
        R.mipmap.ewm_6,
        R.mipmap.ewm_8,
        R.mipmap.ewm_9,
        R.mipmap.ewm_10
    )



    lateinit var binding: ActivityCreateAiLoadingBinding





    /**
     * Timestamp of the current request; it is also passed as the request tag, so onSuccess can
     * ignore replies whose reqTime does not match.
     */
    private var startTime = 0L
    private var typeTitle: String? = null
    private var typeResult: String? = null
    private var content: String? = null
    private var prompt: String? = null
    private var promptResult: String? = null
    private var pattern: String? = null
    private var preset: String? = null
    private var step: String? = null
    private var weight: String? = null
    private var imageUrl: String? = null
    /**
     * Message what codes posted by the request callbacks and matched in handleActivityMessage.
     */
    private val successWhat = 2
    private val failureWhat = 3


    override fun handleActivityMessage(
        activity: Activity?,
        msg: Message?
    ) {
        when(msg?.what){
            successWhat ->  {
                // Extras are forwarded under different keys than they were read with, for example
                // the value read from "typeTitle" is sent as "type". The result screen is opened
                // only here, after imageUrl has been set by onSuccess.
                startActivity(Intent(this,AiReportActivity::class.java)
                    .putExtra("type",typeTitle)
                    .putExtra("content",content)
                    .putExtra("prompt",prompt)
                    .putExtra("pattern",pattern)
                    .putExtra("preset",preset)
                    .putExtra("step",step)
                    .putExtra("qrw",weight)
                    .putExtra("imageUrl",imageUrl))
                finish()
            }

            // On failure the screen closes instead of retrying, so the user has to start again
            // from the previous screen.
            failureWhat -> {
                Toast.makeText(this, getString(R.string.please_try_again), Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = ActivityCreateAiLoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // This runs on every onCreate, so a recreated activity counts again and also sends a new
        // request.
        PrefsStore.getInstance().incrementAiQrNumber()
        binding.banner.setUserInputEnabled(false)
        binding.banner.setLoopTime(1500L)
        binding.banner.setPageTransformer(ScaleInTransformer())
        // 设置适配器
        binding.banner.setAdapter(object : BannerImageAdapter<Int>(images) {
            override fun onBindView(
                holder: BannerImageHolder?,
                data: Int?,
                position: Int,
                size: Int
            ) {
                // Each page is loaded with a centre crop and 10dp rounded corners.
                Glide.with(holder!!.itemView)
                    .load(data)
                    .apply(RequestOptions()
                        .transform(CenterCrop(), RoundedCorners(
                            ReaderUtils.dpToPx(10f))))
                    .into(holder.imageView)
            }
        })

        // The bar fills from 0 to 100 over 2 * 60 * 1000 = 120000 ms, two minutes, independent of
        // the actual request progress.
        binding.loadingView.animateProgress(0,100,2 * 60 * 1000L)

        binding.giveUp.setOnClickListener {
            // onContinue does nothing, so choosing to continue leaves the request and animation
            // running.
            GiveUpDialog(this, DialogFinishListener(this)).show()
        }




        // typeResult and promptResult are sent to the API, while typeTitle and prompt are kept
        // only for forwarding to the report screen.
        typeTitle = intent.getStringExtra("typeTitle")
        typeResult = intent.getStringExtra("typeResult")
        content = intent.getStringExtra("content")
        prompt = intent.getStringExtra("promptTitle")
        promptResult = intent.getStringExtra("promptResult")
        pattern = intent.getStringExtra("pattern")
        preset  = intent.getStringExtra("preset")
        step = intent.getStringExtra("step")
        weight = intent.getStringExtra("qrw")



        startTime = System.currentTimeMillis()
        SecureReaderApi.getInstance().generateQrArt(startTime,typeResult,content,promptResult,pattern,preset,step,weight,
            object : SecureReaderApi.TaggedCallback<AiResponse?>{
                override fun onSuccess(
                    reqTime: Long,
                    t: AiResponse?
                ) {
                    // A reply is dropped if the activity is finishing or if reqTime belongs to an
                    // older request.
                    if (isFinishing || startTime != reqTime) return
                    imageUrl = t?.image_url
                    postEmptyMessage(successWhat)
                }

                override fun onFailure() {
                    // Unlike onSuccess, failures are not filtered by reqTime.
                    if (isFinishing) return
                    postEmptyMessage(failureWhat)
                }

            })




    }


    /**
     * Holds the activity so that the dialog's give-up choice can finish it.
     */
    private class DialogFinishListener : GiveUpDialog.GiveUpListener {
        private val activity: CreateAiLoadingActivity

        constructor(context: CreateAiLoadingActivity) {
            activity = context
        }

        override fun onGiveUp() {
            activity.finish()
        }

        override fun onContinue() {}
    }




}
