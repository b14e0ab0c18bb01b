/*
 * Gathers the settings for an AI image request (type, content text, style preset, prompt, pattern,
 * step and qrw) and sends them as string extras to CreateAiLoadingActivity. The styles and prompts
 * lists are loaded in onCreate before injection and before the style adapter is built, and later
 * code indexes into both lists. restoreFromMap, tagged "backToCreate", refills the form from a
 * string map, and the labels on screen are what startLoading reads back. The back key and the left
 * arrow both show an interstitial and close the screen only from its callback. The create button
 * is gated by a stored counter: below 3 it shows an ad and then starts loading, otherwise a dialog
 * leads to TemplatesActivity.
 */
package com.torronix.securereader.composes

import ad.loader.AdCallback
import ad.loader.AdManager
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.LoadingDialog
import app.ads.LoadingPopup
import app.ads.MaxNumberDialog
import app.ads.PatternPopup
import app.ads.TypePopup
import com.torronix.securereader.R
import com.torronix.securereader.adapter.StyleAdapter
import com.torronix.securereader.course.SafeActivity
import com.torronix.securereader.databinding.ActivityAiCreateBinding
import com.torronix.securereader.model.AiImagePrompt
import com.torronix.securereader.model.AiImageStyle
import com.torronix.securereader.model.AiImageType
import com.torronix.securereader.utils.AiImageUtils
import com.torronix.securereader.utils.PrefsStore
import com.torronix.securereader.utils.ReaderUtils
import inject.InitTag
import inject.ViewInjector
import java.math.BigDecimal
import kotlin.random.Random

class AiCreateActivity : SafeActivity() {
    lateinit var binding: ActivityAiCreateBinding
    private var styleAdapter: StyleAdapter? = null
    /**
     * Index into styles: set by adapter clicks or by restoreFromMap, then read by startLoading as
     * styles[selectedStyleIndex], so it must stay within the list's range.
     */
    private var selectedStyleIndex = 0
    private var selectedPrompt: AiImagePrompt? = null
    private var selectedType: AiImageType? = null

    private val presetMode = 2
    private val gridMode = 3
    private val customMode = 4

    private var styles = ArrayList<AiImageStyle>()
    private var prompts = ArrayList<AiImagePrompt>()

    private var isLoaded: Boolean = false
    private var isResumed: Boolean = false
    private var contentText: String? = null
    private var presetName: String? = null
    private var patternValue: String? = null
    private var stepValue: String? = null
    private var qrwValue: String? = null
    private var imageUrl: String? = null

    private var loadingPopup: LoadingPopup? = null
    private var loadingDialog: LoadingDialog? = null

    /**
     * finish is called inside onShowResult whatever the value of shown, so the screen closes
     * whether or not the ad appeared, but only once the ad manager reports back.
     */
    private fun showInterstitialThenFinish() {
        AdManager.getInstance().showInsertAd(this@AiCreateActivity, 107, object :
            AdCallback() {
            override fun onShowResult(shown: Boolean) {
                finish()
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupStyleAdapter() {
        // The click callback stores the new index and redraws the whole list so the old and new
        // selections both update; because the adapter is given the index when it is built, any
        // outside change to the index needs this method to run again.
        styleAdapter = StyleAdapter(this, styles, selectedStyleIndex) { index ->
            selectedStyleIndex = index
            styleAdapter?.notifyDataSetChanged()
        }
        binding.recyclerView.adapter = styleAdapter
        // Scrolls so that a restored selection is visible and not left off screen.
        binding.recyclerView.scrollToPosition(selectedStyleIndex)
    }

    @InitTag(tag = "backToCreate")
    fun restoreFromMap(map: HashMap<String, String>) {
        // "try_again" restores every field from the map keys type, content, preset, prompt,
        // pattern, step and qrw; any tag other than this one or "grid" leaves the form untouched.
        if (map["tag"] == "try_again") {
            selectedType = AiImageUtils.findTypeByTitle(this, map["type"])
            contentText = map["content"]
            presetName = map["preset"]
            selectedPrompt = AiImageUtils.getPromptByTitle(this, map["prompt"])
            patternValue = map["pattern"]
            stepValue = map["step"]
            qrwValue = map["qrw"]

            binding.type.text = selectedType?.title
            binding.content.setText(contentText)

            // The preset name is mapped back to a list index, and the adapter is rebuilt because
            // it only reads the index when constructed.
            selectedStyleIndex = AiImageUtils.indexOfStyle(this, presetName)
            setupStyleAdapter()

            binding.prompt.text = selectedPrompt?.title
            binding.pattern.text = patternValue
            binding.step.text = stepValue
            binding.qrw.text = qrwValue
        } else if (map["tag"] == "grid") {
            contentText = map["content"]
            selectedPrompt = AiImageUtils.getPromptByTitle(this, map["prompt"])
            binding.type.text = getString(R.string.text)
            binding.content.setText(contentText)
            selectedStyleIndex = 0
            setupStyleAdapter()
            binding.prompt.text = selectedPrompt?.title
            binding.pattern.text = getString(R.string.custom)
            binding.step.text = "16"
            binding.qrw.text = "1.5"
        }
    }

    @InitTag(tag = "backToMain")
    fun onBackToMain(b: Boolean) {
        finish()
    }

    override fun handleActivityMessage(activity: Activity?, message: Message?) {
        
    }

    private fun applySelectedType(type: AiImageType?) {
        selectedType = type
        binding.type.text = selectedType!!.title
    }

    private fun startLoading() {
        // The type is resolved again from the visible label, so the label, not the selectedType
        // field, decides what is sent.
        selectedType = AiImageUtils.findTypeByTitle(this, binding.type.text.toString())
        // When the content box is empty, the text sent is the welcome string, a space and the app
        // name.
        contentText = getString(R.string.welcome) + " " + getString(R.string.app_name)
        if (binding.content.text.isNotEmpty()) {
            contentText = binding.content.text.toString()
        }

        // Both styles and prompts must be non-empty here: indexing into an empty list, or calling
        // Random.nextInt(0), throws.
        presetName = styles[selectedStyleIndex].result

        // A random prompt is used unless one was chosen
        selectedPrompt = prompts[Random.nextInt(prompts.size)]
        // A non-empty prompt label, whether set by the "prompt" extra, by restoreFromMap or
        // otherwise, replaces the random pick through a lookup by title.
        if (binding.prompt.text.isNotEmpty()) {
            selectedPrompt = AiImageUtils.getPromptByTitle(this, binding.prompt.text.toString())
        }

        patternValue = binding.pattern.text.toString()
        stepValue = binding.step.text.toString()
        qrwValue = binding.qrw.text.toString()

        // Each value goes out as a String extra, and any value that is still null is put as a null
        // extra.
        startActivity(
            Intent(this@AiCreateActivity, CreateAiLoadingActivity::class.java)
                .putExtra("typeTitle", selectedType?.title)
                .putExtra("typeResult", selectedType?.result)
                .putExtra("content", contentText)
                .putExtra("promptTitle", selectedPrompt?.title)
                .putExtra("promptResult", selectedPrompt?.result)
                .putExtra("pattern", patternValue)
                .putExtra("preset", presetName)
                .putExtra("step", stepValue)
                .putExtra("qrw", qrwValue)
                .putExtra("imageUrl", imageUrl)
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed right away, and the close waits for the ad callback; every
        // other key keeps its default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            showInterstitialThenFinish()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAiCreateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        styles = AiImageUtils.getStyles(this)
        prompts = AiImageUtils.getPrompts(this)
        ViewInjector.getInstance().inject(this)

        // An optional "prompt" extra fills the label in advance, so startLoading uses it instead
        // of a random prompt.
        intent.getStringExtra("prompt")?.let {
            binding.prompt.text = it
        }

        // The layout manager is set before setupStyleAdapter so that its scrollToPosition has a
        // horizontal list to act on.
        binding.recyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        setupStyleAdapter()

        binding.leftArrow.setOnClickListener {
            showInterstitialThenFinish()
        }

        // Popups open slightly overlapping their anchor
        binding.typeLayout.setOnClickListener {
            TypePopup(this) { type ->
                applySelectedType(type)
            }.showAsDropDown(binding.typeLayout, 0, -ReaderUtils.dpToPx(4f))
        }

        binding.patternLayout.setOnClickListener {
            PatternPopup(
                this@AiCreateActivity,
                object : PatternPopup.PatternListener {
                    override fun dismiss() {}
                    override fun onPatternSelected(pattern: String) {
                        binding.pattern.text = pattern
                    }
                }
            ).showAsDropDown(binding.patternLayout, 0, -ReaderUtils.dpToPx(4f))
        }

        binding.moreDown.setOnClickListener {
            // These two buttons show and hide the extra settings panel that holds the step and qrw
            // controls.
            binding.layoutMore.visibility = View.VISIBLE
        }
        binding.moreUp.setOnClickListener {
            binding.layoutMore.visibility = View.GONE
        }
        binding.stepJian.setOnClickListener {
            // Step decreases by 1 only while above 10, so 11 becomes 10 and a press at 10 does
            // nothing.
            val step = BigDecimal(binding.step.text.toString())
            if (step.compareTo(BigDecimal("10")) == 1) {
                binding.step.text = step.subtract(BigDecimal("1")).toInt().toString()
            }
        }
        binding.stepJia.setOnClickListener {
            val step = BigDecimal(binding.step.text.toString())
            // Step increases by 1 only while below 20, for example 19 becomes 20.
            if (step.compareTo(BigDecimal("20")) == -1) {
                binding.step.text = step.add(BigDecimal("1")).toInt().toString()
            }
        }
        binding.qrwJian.setOnClickListener {
            val qrw = BigDecimal(binding.qrw.text.toString())
            // BigDecimal subtraction keeps tenths exact: "1.5" minus 0.1 gives 1.4, which prints
            // as "1.4"; a press at 0.1 does nothing.
            if (qrw.compareTo(BigDecimal("0.1")) == 1) {
                binding.qrw.text = qrw.subtract(BigDecimal("0.1")).toFloat().toString()
            }
        }
        binding.qrwJia.setOnClickListener {
            val qrw = BigDecimal(binding.qrw.text.toString())
            // Increases while below 3, so 2.9 becomes 3.0 and the label then reads "3.0".
            if (qrw.compareTo(BigDecimal("3")) == -1) {
                binding.qrw.text = qrw.add(BigDecimal("0.1")).toFloat().toString()
            }
        }
        binding.create.setOnClickListener {
            // This only reads the stored counter and never changes it. Below 3, ad slot 10 is
            // shown and startLoading runs whatever the result; at 3 or more, confirming the dialog
            // shows slot 9, opens TemplatesActivity and closes this screen.
            if (PrefsStore.getInstance().aiQrNumber < 3) {
                AdManager.getInstance().showInsertAd(this@AiCreateActivity, 10, object :
                    AdCallback() {
                    override fun onShowResult(shown: Boolean) {
                        startLoading()
                    }
                })
            } else {
                MaxNumberDialog(this@AiCreateActivity, object : MaxNumberDialog.MaxNumberListener {
                    override fun onConfirm() {
                        AdManager.getInstance().showInsertAd(this@AiCreateActivity, 9, object :
                            AdCallback() {
                            override fun onShowResult(shown: Boolean) {
                                startActivity(Intent(this@AiCreateActivity, TemplatesActivity::class.java))
                                finish()
                            }
                        })
                    }
                }).show()
            }
        }
    }

    override fun onDestroy() {
        // Releases this activity from the injector that inject registered it with in onCreate,
        // before the base class teardown runs.
        ViewInjector.getInstance().release(this)
        super.onDestroy()
    }
}
