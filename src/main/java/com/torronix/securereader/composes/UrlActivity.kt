/*
 * Shows one of two fixed web pages in a WebView with JavaScript enabled. The back arrow only
 * finishes the screen.
 */
package com.torronix.securereader.composes

import android.annotation.SuppressLint
import android.os.Bundle
import com.torronix.securereader.course.SafeActivity
import com.torronix.securereader.databinding.ActivityUrlBinding

class UrlActivity : SafeActivity() {

    lateinit var binding: ActivityUrlBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUrlBinding.inflate(layoutInflater).also { setContentView(it.root) }

        binding.leftArrow.setOnClickListener {
            finish()
        }

        binding.webView.settings.javaScriptEnabled = true
        val type = intent.getStringExtra("type")
        // Only the exact extra "policy" opens the policy page. Any other value opens the terms
        // page, and so does a missing extra, whose null fails this comparison.
        if (type == "policy") {
            binding.webView.loadUrl("https://docs.example/privacypolicy.html")
        } else {
            binding.webView.loadUrl("https://docs.example/temrsandconditions.html")
        }
    }
}
