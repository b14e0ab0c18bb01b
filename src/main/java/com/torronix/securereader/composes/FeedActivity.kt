/*
 * Sends the text typed in the edit field as a comment through SecureReaderApi, while an empty
 * field only shows a toast. The success callback does not touch the views itself. It posts message
 * 123, and handleActivityMessage turns that message into a success toast and finish. A failure is
 * ignored, so the screen stays open with the text still in it.
 */
package com.torronix.securereader.composes

import android.app.Activity
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.Toast
import com.torronix.securereader.R
import com.torronix.securereader.course.SafeActivity
import com.torronix.securereader.databinding.ActivityFeedBinding
import com.torronix.securereader.model.Comment
import com.torronix.securereader.utils.SecureReaderApi

class FeedActivity : SafeActivity() {

    private lateinit var binding: ActivityFeedBinding

    fun onSubmitClicked(view: View) {
        // Only length is checked, so text made only of spaces is still sent.
        if (binding.edittext.text.length > 0) {
            SecureReaderApi.getInstance().submitComment(binding.edittext.text.toString(), object : SecureReaderApi.ResultCallback<Comment> {
                override fun onSuccess(t: Comment?) {
                    postEmptyMessage(123)
                }

                override fun onFailure() {
                }
            })
        } else {
            Toast.makeText(this, getString(R.string.please_enter_1), Toast.LENGTH_SHORT).show()
        }
    }

    fun onBackClicked(view: View) {
        finish()
    }

    override fun handleActivityMessage(activity: Activity?, message: Message?) {
        // Messages with any other what value, or a null message, are ignored.
        if (message != null && message.what == 123) {
            Toast.makeText(this, getString(R.string.success), Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.leftArrow.setOnClickListener { onBackClicked(it) }
        binding.submit.setOnClickListener { onSubmitClicked(it) }
    }
}
