/*
 * Reads the scanned text from the scanResult extra, labels it through ReaderUtils, and wires every
 * button to that one value. The search button gets a handler only when URLUtil sees an http or
 * https link; otherwise it is hidden. The history check runs only on a fresh start, so recreating
 * the screen, as on rotation, does not save the scan twice.
 */
package com.torronix.securereader.composes

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.widget.Toast
import com.torronix.securereader.R
import com.torronix.securereader.course.SafeActivity
import com.torronix.securereader.databinding.ActivityScanReportBinding
import com.torronix.securereader.model.CodeResult
import com.torronix.securereader.utils.CodeRealmManager
import com.torronix.securereader.utils.ReaderUtils

/**
 * Shows a scanned code's text and kind, with copy, share and, for a web link, open. The scan is
 * saved to scan history when the screen is first created, unless that text is already there (as
 * when the report is opened from the history).
 */
class ScanReportActivity : SafeActivity() {

    lateinit var binding: ActivityScanReportBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScanReportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val scanResult = intent.getStringExtra("scanResult")
        // The same label becomes the kind text, the icon key, and both the name and tag of a saved
        // record.
        val tag = ReaderUtils.getLabelForLink(this, scanResult)
        binding.type.text = tag
        binding.typeImg.setImageResource(ReaderUtils.getIconForTag(this, tag))
        binding.content.text = scanResult
        binding.leftArrow.setOnClickListener { finish() }
        binding.copy.setOnClickListener {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("copy", scanResult))
            Toast.makeText(this, getString(R.string.copy_success), Toast.LENGTH_SHORT).show()
        }
        binding.share.setOnClickListener {
            val share = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, scanResult)
            // createChooser makes the user pick a target each time instead of going straight to a
            // default app.
            startActivity(Intent.createChooser(share, getString(R.string.share)))
        }
        if (URLUtil.isNetworkUrl(scanResult)) {
            binding.search.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(scanResult)))
            }
        } else {
            binding.search.visibility = View.GONE
        }

        // Loads every saved scan and compares content exactly; any match means no new record, so
        // opening a report for text already in the history adds nothing.
        if (savedInstanceState == null &&
            CodeRealmManager.getInstance().findByScanState(true).none { it.content == scanResult }) {
            val result = CodeResult()
            // The creation time in millis doubles as the id, and the history list formats this
            // same id as the row's date.
            result.id = System.currentTimeMillis()
            result.name = tag
            result.tag = tag
            result.content = scanResult
            result.isScan = true
            CodeRealmManager.getInstance().saveCodeResult(result)
        }
    }
}
