/*
 * Shows the privacy notice before the main screen. The privacy text opens the policy page in a
 * browser only when some app can handle it. The go text records the "install" flag, requests
 * interstitial 503, and starts ScanMainActivity only from the ad's result callback, passing
 * whether the ad was shown, then finishes.
 */
package com.torronix.securereader.composes

import ad.loader.AdCallback
import ad.loader.AdManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.torronix.securereader.course.SafeActivity
import com.torronix.securereader.databinding.ActivityPolicyBinding
import com.torronix.securereader.utils.PrefsStore

class PolicyActivity : SafeActivity() {

    lateinit var binding: ActivityPolicyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The extra is read but its value is not used here
        intent.getBooleanExtra("impression", false)

        binding.privacyText.setOnClickListener {
            val uri = Uri.parse("https://policy-site.example/privacypolicy.html")
            val browserIntent = Intent(Intent.ACTION_VIEW, uri)
            if (browserIntent.resolveActivity(packageManager) != null) startActivity(browserIntent)
        }
        binding.goText.setOnClickListener {
            // Set before the ad request, so it is recorded whatever the ad outcome.
            PrefsStore.getInstance().setFlag("install", true)
            AdManager.getInstance().showInsertAd(this,503, object :AdCallback(){
                override fun onShowResult(shown: Boolean) {
                    // Navigation happens only inside this callback, and "impression" tells
                    // ScanMainActivity whether the interstitial was shown.
                    startActivity(Intent(this@PolicyActivity, ScanMainActivity::class.java)
                        .putExtra("impression", shown))
                    this@PolicyActivity.finish()
                }
            })
        }
    }
}
