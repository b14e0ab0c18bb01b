package com.torronix.securereader.composes

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.nativead.NativeAd
import com.torronix.securereader.adapter.TemplatesAdapter
import com.torronix.securereader.course.SafeActivity
import com.torronix.securereader.databinding.ActivityTemplatesBinding
import com.torronix.securereader.model.TemplateBody
import com.torronix.securereader.utils.ReaderUtils

/**
 * The QR templates (moban_0..29) in a list, with the adapter's ad row at position 4. A template
 * opens CreateActivity with it chosen.
 */
class TemplatesActivity : SafeActivity(), TemplatesAdapter.OnTemplateListener {

    lateinit var binding: ActivityTemplatesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTemplatesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.leftArrow.setOnClickListener { finish() }

        val templates = ArrayList<TemplateBody>()
        for (i in 0 until 30) {
            templates.add(TemplateBody(ReaderUtils.getMipmapId(this, "moban_$i"), i))
        }
        // Position 4 is the ad row, so an entry is put there that is never shown.
        templates.add(4, TemplateBody(0, -1))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = TemplatesAdapter(this, templates, this)
    }

    override fun onTemplateClick(position: Int) {
        startActivity(
            Intent(this, CreateActivity::class.java)
                .putExtra("tag", ReaderUtils.getTextLabel(this))
                .putExtra("lastTypeIndex", position)
        )
    }

    override fun onTemplateLoaded(ad: NativeAd?) {
    }
}
