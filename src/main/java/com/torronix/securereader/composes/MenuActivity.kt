package com.torronix.securereader.composes

import ad.loader.AdCallback
import ad.loader.AdManager
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.torronix.securereader.R
import com.torronix.securereader.course.SafeActivity
import com.torronix.securereader.databinding.ActivityMenuBinding

/**
 * Menu linking to policy, terms, feedback, and app sharing. Leaving it goes through an interstitial.
 */
class MenuActivity : SafeActivity() {

    private lateinit var binding: ActivityMenuBinding

    fun onPolicyClicked(view: View) {
        startActivity(Intent(this, UrlActivity::class.java).putExtra("type", "policy"))
    }

    fun onTermsClicked(view: View) {
        startActivity(Intent(this, UrlActivity::class.java).putExtra("type", "terms"))
    }

    /**
     * The back arrow is also wired here. Both the arrow and the back key show the interstitial before
     * closing.
     */
    fun onBackClicked(view: View) {
        showInterstitialThenFinish()
    }

    fun onFeedbackClicked(view: View) {
        startActivity(Intent(this, FeedActivity::class.java))
    }

    fun onShareAppClicked(view: View) {
        // Shares a store link built from this app's own package name.
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=$packageName"), getString(R.string.share_apps)))
    }

    private fun showInterstitialThenFinish() {
        AdManager.getInstance().showInsertAd(this, 107, object : AdCallback() {
            override fun onShowResult(result: Boolean) {
                // The menu finishes whatever the result, so it closes even when no ad was shown.
                finish()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.leftArrow.setOnClickListener { onBackClicked(it) }
        binding.policy.setOnClickListener { onPolicyClicked(it) }
        binding.terms.setOnClickListener { onTermsClicked(it) }
        binding.feed.setOnClickListener { onFeedbackClicked(it) }
        binding.sharing.setOnClickListener { onShareAppClicked(it) }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed so the default finish cannot skip the interstitial.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showInterstitialThenFinish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
