/*
 * Lets the user pick a code type's input fields, a template and a color, then builds the text to
 * encode and hands it to CreateReportActivity. onCreate reads the intent extras and posts msgInit,
 * and handleActivityMessage then builds the template row, wires the color and create buttons, and
 * shows the input fields that match tag. Template and color clicks update typeIndex, colorIndex
 * and previewBitmap, which both the preview and the final intent read. A create click assembles
 * codeResult and shows an interstitial. ResultAdListener then opens the report screen either from
 * the ad result or from a delayed msgResult message, and onStop cancels that pending message.
 */
package com.torronix.securereader.composes

import ad.loader.AdCallback
import ad.loader.AdManager
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import app.ads.LoadingDialog
import app.ads.PiccoloAdLayouts
import app.ads.RenameDialog
import app.ads.nativead.NativeAd
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide
import com.torronix.securereader.R
import com.torronix.securereader.course.SafeActivity
import com.torronix.securereader.databinding.ActivityCreateBinding
import com.torronix.securereader.utils.ReaderUtils
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import qrcode.QrCodeEncoder

class CreateActivity : SafeActivity() {
    /**
     * Message what codes: msgInit triggers the deferred view setup, and msgResult carries
     * codeResult on the delayed path to the report screen.
     */
    private val msgResult = 3
    private val msgInit = 1

    /**
     * Filled in template order by the init loop, so a position equals the template index passed to
     * onTemplateClick and read through typeIndex.
     */
    private val templateViews = ArrayList<ImageView>()
    private var typeIndex: Int = 0
    private var colorIndex: Int = 0
    private var tag: String? = null
    private var previewBitmap: Bitmap? = null
    /**
     * Colors are written as Long literals and narrowed with toInt because values with the top byte
     * set don't fit a positive Int. colorIndex indexes this list and matches the same position in
     * colorViews.
     */
    private val colorPalette = arrayListOf(
        0xFF000000L.toInt(),
        0xFFD2AE40L.toInt(),
        0xFF7B61FFL.toInt(),
        0xFF1D7875L.toInt(),
        0xFF9C532DL.toInt(),
    )
    lateinit var binding: ActivityCreateBinding
    private var showBack: Boolean = false
    /**
     * Holds the five color swatches in the same order as colorPalette. It is set in onCreate
     * before the init message is handled, and that handler reads it with !!.
     */
    private var colorViews: List<ImageView?>? = null
    private var nativeAd: NativeAd? = null
    private var loadingDialog: LoadingDialog? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadNativeAd()

        // The default of 0 selects the first template. The value indexes templateViews, which
        // holds 30 thumbnails.
        typeIndex = intent.getIntExtra("lastTypeIndex", 0)
        showBack = intent.getBooleanExtra("showBack", false)
        binding.leftArrow.setOnClickListener { onBackClick(it) }
        tag = intent.getStringExtra("tag")
        // The default title joins tag and the current epoch milliseconds with no separator. A null
        // tag gives the text null followed by the number.
        binding.title.setText("$tag${System.currentTimeMillis()}")

        colorViews = arrayListOf(binding.color1, binding.color2, binding.color3, binding.color4, binding.color5)

        // View setup waits for this message to reach handleActivityMessage instead of running
        // here.
        postEmptyMessage(msgInit)
    }

    /**
     * Restores the unselected background on the old template before highlighting the new one. The
     * preview keeps the current previewBitmap, so only the template changes.
     */
    private fun onTemplateClick(index: Int, v: View) {
        templateViews[typeIndex].setBackgroundResource(R.drawable.shape_8)
        templateViews[index].setBackgroundResource(R.drawable.shape_7)
        typeIndex = index
        binding.code.setCode(index, previewBitmap)
    }

    private fun onColorClick(index: Int, v: View) {
        // setImageResource(0) clears the check mark from the previously chosen swatch.
        colorViews?.get(colorIndex)?.setImageResource(0)
        colorViews?.get(index)?.setImageResource(R.mipmap.color_right)
        colorIndex = index
        // The preview always encodes the app name, not the user's input; only its color follows
        // the choice.
        previewBitmap = QrCodeEncoder.encode(getString(R.string.app_name), colorPalette[colorIndex])
        binding.code.setCode(typeIndex, previewBitmap)
    }

    private fun onTitleEditClick(act: Activity?, view: View) = RenameDialog(act!!, binding.title.text.toString(), TitleCallback(this)).show()

    /**
     * Writes the name returned by the rename dialog back into the title field, which is later sent
     * as the title extra.
     */
    private class TitleCallback(private val act: CreateActivity) : RenameDialog.RenameListener {
        override fun onRename(name: String) {
            act.binding.title.setText(name)
        }
    }

    private fun onBackClick(v: View) = exitActivity()

    private fun onCreateClick(v: View) {
        var codeResult = ""

        // Types with a single text field share one branch. An empty field shows a toast and leaves
        // codeResult empty, so no ad or report screen follows.
        if (tag == ReaderUtils.getTextLabel(this) ||
            tag == ReaderUtils.getUrlLabel(this) ||
            tag == ReaderUtils.getInstagramLabel(this) ||
            tag == ReaderUtils.getFacebookLabel(this) ||
            tag == ReaderUtils.getTwitterLabel(this) ||
            tag == ReaderUtils.getYoutubeLabel(this)
        ) {
            if (binding.edTx.text.isNotEmpty()) {
                codeResult = binding.edTx.text.toString()
            } else {
                Toast.makeText(this, getString(R.string.please_enter_1), Toast.LENGTH_SHORT).show()
            }
        } else if (tag == ReaderUtils.getAddressLabel(this)) {
            // Each multi-field type puts a label before every value and separates rows with
            // newlines. The result is therefore never empty, even when all fields are blank, and
            // the create step goes ahead.
            codeResult = ReaderUtils.getCityLabel(this) + " " + binding.edCity.text + "\n" +
                ReaderUtils.getStreetLabel(this) + " " + binding.edStreet.text + "\n" +
                ReaderUtils.getPostalCodeLabel(this) + " " + binding.edPostal.text
        } else if (tag == ReaderUtils.getContactsLabel(this)) {
            codeResult = ReaderUtils.getNameLabel(this) + " " + binding.edName.text + "\n" +
                ReaderUtils.getPhoneLabel(this) + " " + binding.edDianhua.text + "\n" +
                ReaderUtils.getEmailLabel(this) + " " + binding.edEmail.text
        } else if (tag == ReaderUtils.getMessageTypeLabel(this)) {
            codeResult = ReaderUtils.getPhoneLabel(this) + " " + binding.edPhone.text + "\n" +
                ReaderUtils.getMessageLabel(this) + " " + binding.edMessage.text
        }

        // A tag that matches no branch leaves codeResult empty, so the click does nothing.
        if (codeResult.isNotEmpty()) {
            AdManager.getInstance().showInsertAd(this, 10, ResultAdListener(this, codeResult))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun handleActivityMessage(act: Activity?, msg: Message?) {
        super.handleActivityMessage(act, msg)
        if (msg?.what == msgInit) {
            binding.layoutTitle.setOnClickListener { onTitleEditClick(act, it) }
            previewBitmap = QrCodeEncoder.encode(getString(R.string.app_name), colorPalette[colorIndex])
            binding.code.setCode(typeIndex, previewBitmap)

            // Build the row of template thumbnails
            for (i in 0 until 30) {
                val view = ImageView(this)
                val params: ViewGroup.MarginLayoutParams =
                    LinearLayout.LayoutParams(ReaderUtils.dpToPx(102.0f), ReaderUtils.dpToPx(102.0f))
                // Only the first thumbnail has no start margin, which leaves 15 dp gaps between
                // the 102 dp squares.
                if (i != 0) {
                    params.marginStart = ReaderUtils.dpToPx(15.0f)
                }
                if (i == typeIndex) {
                    view.setBackgroundResource(R.drawable.shape_7)
                } else {
                    view.setBackgroundResource(R.drawable.shape_8)
                }
                view.layoutParams = params
                view.setPadding(3, 3, 3, 3)
                // The loop index picks the image by name, from moban_0 to moban_29, and Glide
                // crops it and rounds its corners to 10 dp.
                Glide.with(this)
                    .load(ReaderUtils.getMipmapId(act!!, "moban_$i"))
                    .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(ReaderUtils.dpToPx(10.0f))))
                    .into(view)
                templateViews.add(view)
                // Each listener captures its own loop value of i, so tapping the fifth thumbnail
                // calls onTemplateClick with 4.
                view.setOnClickListener { onTemplateClick(i, it) }
                binding.horizontalLayout.addView(view)
            }

            colorViews?.get(colorIndex)?.setImageResource(R.mipmap.color_right)
            for (i in 0 until colorViews!!.size) {
                colorViews?.get(i)?.setOnClickListener { onColorClick(i, it) }
            }

            // Link-style types pre-fill the field with a URL prefix for the user to complete,
            // while the text type shows an empty field.
            if (tag == ReaderUtils.getTextLabel(this)) {
                binding.edTx.visibility = View.VISIBLE
            } else if (tag == ReaderUtils.getUrlLabel(this)) {
                binding.edTx.visibility = View.VISIBLE
                binding.edTx.setText("https://")
            } else if (tag == ReaderUtils.getAddressLabel(this)) {
                binding.layoutAddress.visibility = View.VISIBLE
            } else if (tag == ReaderUtils.getContactsLabel(this)) {
                binding.layoutContact.visibility = View.VISIBLE
            } else if (tag == ReaderUtils.getMessageTypeLabel(this)) {
                binding.layoutMessage.visibility = View.VISIBLE
            } else if (tag == ReaderUtils.getInstagramLabel(this)) {
                binding.edTx.visibility = View.VISIBLE
                binding.edTx.setText("https://www.instagram.com/")
            } else if (tag == ReaderUtils.getFacebookLabel(this)) {
                binding.edTx.visibility = View.VISIBLE
                binding.edTx.setText("https://www.facebook.com/")
            } else if (tag == ReaderUtils.getTwitterLabel(this)) {
                binding.edTx.visibility = View.VISIBLE
                binding.edTx.setText("https://www.twitter.com/")
            } else if (tag == ReaderUtils.getYoutubeLabel(this)) {
                binding.edTx.visibility = View.VISIBLE
                binding.edTx.setText("https://www.youtube.com/")
            }
            // The create button is wired only here, after the fields are shown, so taps before
            // init do nothing.
            binding.create.setOnClickListener { onCreateClick(it) }
        } else if (msg != null && msg.what == msgResult) {
            // This delayed path runs when the fallback message arrives first. It releases the
            // interstitial and then sends the same extras as onShowResult.
            AdManager.getInstance().releaseInsertAd()
            startActivity(
                Intent(this, CreateReportActivity::class.java)
                    .putExtra("codeResult", msg.obj as String)
                    .putExtra("colorIndex", colorIndex)
                    .putExtra("typeIndex", typeIndex)
                    .putExtra("title", binding.title.text)
                    .putExtra("tag", tag)
            )
            finish()
        }
    }

    /**
     * Carries codeResult from the create click to whichever of its two paths opens the report
     * screen.
     */
    private class ResultAdListener(private val activity: CreateActivity, private val codeResult: String) : AdCallback() {
        override fun shouldReload(): Boolean {
            val msg = Message()
            msg.what = activity.msgResult
            msg.obj = codeResult
            // This fallback fires after 6000 ms if the interstitial never reports a result; onShowResult
            // cancels it, so only one of the two paths opens CreateReportActivity.
            activity.postMessageDelayed(msg, 6000)
            activity.loadingDialog = LoadingDialog(activity, activity.getString(R.string.creating))
            activity.loadingDialog?.show()
            return true
        }

        override fun onShowResult(success: Boolean) {
            // Cancelling the pending msgResult first keeps the delayed path from starting a second
            // report screen.
            activity.cancelMessages(activity.msgResult)
            activity.startActivity(
                Intent(activity, CreateReportActivity::class.java)
                    .putExtra("codeResult", codeResult)
                    .putExtra("colorIndex", activity.colorIndex)
                    .putExtra("typeIndex", activity.typeIndex)
                    .putExtra("title", activity.binding.title.text)
                    .putExtra("tag", activity.tag)
            )
            activity.finish()
        }
    }

    private fun loadNativeAd() {
        binding.nativeLineBottom.visibility = View.VISIBLE
        PiccoloAdLayouts.showCreatePiccoloView(this, binding.nativeAdFrame)
        // isAvailable returns false once the activity is finishing.
        AdManager.getInstance().showNative(this, 20, object : AdCallback() {
            override fun isAvailable(): Boolean = !isFinishing
            override fun onAdLoaded(ad: NativeAd?) {
                if (ad != null) {
                    // Any earlier ad is destroyed before the new one replaces it, so at most one
                    // is held and onDestroy frees the last one.
                    nativeAd?.destroy()
                    nativeAd = ad
                    PiccoloAdLayouts.populateCreateNativeAd(this@CreateActivity, nativeAd!!, binding.nativeAdFrame)
                } else {
                    // Both a null ad and a closed ad hide the ad frame together with its divider
                    // line.
                    binding.nativeAdFrame.visibility = View.GONE
                    binding.nativeLineBottom.visibility = View.GONE
                }
            }

            override fun onClosed() {
                binding.nativeAdFrame.visibility = View.GONE
                binding.nativeLineBottom.visibility = View.GONE
            }
        })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key goes through the same exit path as the arrow and is consumed by returning
        // true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitActivity()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun exitActivity() {
        if (showBack) {
            // Here finish() waits until the interstitial reports a result, whatever that result is.
            AdManager.getInstance().showInsertAd(this, 107, object : AdCallback() {
                override fun onShowResult(success: Boolean) {
                    finish()
                }
            })
        } else {
            finish()
        }
    }

    /**
     * Leaving the screen during the wait cancels the fallback and releases the interstitial, so no
     * result screen opens later.
     */
    override fun onStop() {
        loadingDialog?.dismiss()
        loadingDialog = null
        cancelMessages(msgResult)
        AdManager.getInstance().releaseInsertAd()
        super.onStop()
    }

    override fun onDestroy() {
        // Frees the native ad kept by loadNativeAd.
        nativeAd?.destroy()
        super.onDestroy()
    }
}
