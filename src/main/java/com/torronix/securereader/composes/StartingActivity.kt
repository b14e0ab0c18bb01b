package com.torronix.securereader.composes

import ad.loader.AdCallback
import ad.loader.AdManager
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import com.torronix.securereader.course.SafeActivity
import com.torronix.securereader.databinding.ActivityStartBinding
import com.torronix.securereader.utils.PrefsStore

class StartingActivity : SafeActivity() {

    lateinit var binding: ActivityStartBinding

    private val checkMessage = 1
    private val timeoutMessage = 2


    /**
     * Two delayed messages drive this screen. The check at 2 s tries the open ad. The timeout
     * at 20 s falls back to the interstitial unless a load result cancelled it first.
     */
    override fun handleActivityMessage(activity: Activity?, msg: Message?) {
        when (msg?.what) {
            checkMessage -> {
                // If the open ad loads, the pending timeout is cancelled so the interstitial is not
                // shown as well. If it fails, the interstitial is shown instead and the screen closes
                // after it.
                AdManager.getInstance().showOpenAd(this, 8, object : AdCallback() {
                    override fun onReady(shown: Boolean) {
                        finish()
                    }

                    override fun shouldReload(): Boolean {
                        return true
                    }

                    override fun onLoadResult(isSuccess: Boolean) {
                        if (isSuccess) {
                            binding.loadingView.fillProgress()
                            cancelMessages(timeoutMessage)
                        } else {
                            AdManager.getInstance().showInsertAd(this@StartingActivity, 78, object : AdCallback() {
                                override fun onShowResult(isSuccess: Boolean) {
                                    binding.loadingView.fillProgress()
                                    cancelMessages(timeoutMessage)
                                    finish()
                                }
                            })
                        }
                    }
                })
            }
            // Reached only when no load result cancelled this message within 20 s. The
            // open ad is released before the interstitial is requested.
            timeoutMessage -> {
                binding.loadingView.fillProgress()
                AdManager.getInstance().releaseOpenAd()
                AdManager.getInstance().showInsertAd(this, 78, object : AdCallback() {
                    override fun onShowResult(isSuccess: Boolean) {
                        finish()
                    }
                })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStartBinding.inflate(layoutInflater).also { setContentView(it.root) }

        AdManager.getInstance().preloadOpenAd(this)
        AdManager.getInstance().preloadInsertAd(this)
        // Runs for 20000 ms, the same span as the timeout, so the bar reaches 100 when the
        // fallback fires.
        binding.loadingView.animateProgress(0, 100, 20000)
        // Gives both preloads two seconds before the open ad is requested.
        postEmptyMessageDelayed(checkMessage, 2000)
        postEmptyMessageDelayed(timeoutMessage, 20000)
    }

    // The gate goes on to the language choice on first run (until PolicyActivity sets "install"), else to the hub.
    override fun finish() {
        if (!isFinishing) startActivity(Intent(this, if (PrefsStore.getInstance().getFlag("install")) ScanMainActivity::class.java else LanguageActivity::class.java))
        super.finish()
    }
}
