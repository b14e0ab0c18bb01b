/*
 * Serves as the app's home screen. onCreate binds the layout, sends taps on each tile through the
 * single onClick, and fills a horizontal list of nine tag labels matched by index to nine icons.
 * It also starts NotifyService, asks for notification permission and fetches an FCM token for
 * logging. A native ad loads in onResume once the refresh delay has passed since lastAdShownTime.
 * The ad callbacks update that timestamp and the held nativeAd, and onDestroy releases the ad.
 * tags must be filled before setupRecyclerView runs, because the adapter and the click lambda read
 * it.
 */
package com.torronix.securereader.composes

import app.ads.ExitDialog
import app.ads.PiccoloAdLayouts
import app.ads.nativead.NativeAd
import ad.loader.AdCallback
import ad.loader.AdManager
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.torronix.securereader.R
import com.torronix.securereader.adapter.ScanStyleAdapter
import com.torronix.securereader.course.NotifyService
import com.torronix.securereader.course.SafeActivity
import com.torronix.securereader.databinding.ActivityScanMainBinding
import com.torronix.securereader.utils.AppAdDataStore
import com.torronix.securereader.utils.ReaderUtils
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.google.firebase.messaging.FirebaseMessaging

class ScanMainActivity : SafeActivity(), View.OnClickListener{
    lateinit var binding: ActivityScanMainBinding
    private var adapter: ScanStyleAdapter? = null
    /**
     * Starts empty and is replaced in onCreate. Index i here must match index i in styleIcons, so
     * index 0 pairs the facebook string with the facebook icon and index 8 pairs message with
     * message.
     */
    private var tags : ArrayList<String> = arrayListOf()
    private val styleIcons = arrayListOf(
        R.mipmap.scan_main_facebook, R.mipmap.scan_main_twitter, R.mipmap.scan_main_instagram,
        R.mipmap.scan_main_youtube, R.mipmap.scan_main_txt, R.mipmap.scan_main_url,
        R.mipmap.scan_main_address, R.mipmap.scan_main_contacts, R.mipmap.scan_main_message)

    // native ad
    private var lastAdShownTime: Long = 0
    /**
     * Holds the ad now on screen so it can be destroyed when replaced or on destroy.
     * lastAdShownTime is set to 0 whenever no ad is showing, which makes the elapsed time in
     * onResume large enough to trigger a reload.
     */
    private var nativeAd: NativeAd? = null

    /**
     * Asks only on API 33 and above, only while the permission is not granted, and only when the
     * system says no rationale should be shown. When a rationale is due, nothing is requested.
     */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
                }
            }
        }
    }

    private fun setupRecyclerView(){
        // The lambda reads the tags property when the user clicks, so the clicked position maps to
        // the localized label passed as the "tag" extra.
        adapter = ScanStyleAdapter(this, tags, styleIcons) { position ->
            startActivity(Intent(this, CreateActivity::class.java).putExtra("tag", tags[position])
                .putExtra("showBack", true))
        }
        binding.recyclerView.adapter = adapter
    }

    override fun onClick(view: View?) {
        // The four camera-scan tiles all open OcrMainActivity, and only the "scanType" extra
        // differs between them: ocr, animals, food or plants.
        when(view?.id){
            R.id.menu -> startActivity(Intent(this, MenuActivity::class.java))
            R.id.scanHistory -> startActivity(Intent(this, ScanHistoryActivity::class.java))
            R.id.scanQr -> {
                startActivity(Intent(this, MainActivity::class.java))
                overridePendingTransition(R.anim.anim_open_enter, R.anim.anim_open_exit)
            }
            R.id.scanOcr -> {
                startActivity(Intent(this, OcrMainActivity::class.java).putExtra("scanType", "ocr"))
                overridePendingTransition(R.anim.anim_open_enter, R.anim.anim_open_exit)
            }
            R.id.scanAnimals -> {
                startActivity(Intent(this, OcrMainActivity::class.java).putExtra("scanType", "animals"))
                overridePendingTransition(R.anim.anim_open_enter, R.anim.anim_open_exit)
            }
            R.id.scanFood -> {
                startActivity(Intent(this, OcrMainActivity::class.java).putExtra("scanType", "food"))
                overridePendingTransition(R.anim.anim_open_enter, R.anim.anim_open_exit)
            }
            R.id.scanPlants -> {
                startActivity(Intent(this, OcrMainActivity::class.java).putExtra("scanType", "plants"))
                overridePendingTransition(R.anim.anim_open_enter, R.anim.anim_open_exit)
            }
            R.id.createHistory -> startActivity(Intent(this, CreateHistoryActivity::class.java))
            R.id.artStyleQr -> startActivity(Intent(this, AiCreateActivity::class.java))
            // onShowResult opens the templates screen without checking success, so the user gets
            // there whether or not the interstitial was shown.
            R.id.qrTemplates -> AdManager.getInstance().showInsertAd(this, 9, object : AdCallback() {
                override fun onShowResult(success: Boolean) {
                    startActivity(Intent(this@ScanMainActivity, TemplatesActivity::class.java))
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScanMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ReaderUtils.downloadLanguageModels(this)

        tags = arrayListOf(
            getString(R.string.facebook), getString(R.string.twitter), getString(R.string.instagram), getString(R.string.youtube),
            getString(R.string.text), getString(R.string.url), getString(R.string.address), getString(R.string.contacts), getString(R.string.message))
        // Dividing pixels by density gives the height in dp. For example, 1920 px at density 3 is
        // 640 dp, which is below 700, so the template row is shrunk to 60 dp to fit.
        if(resources.displayMetrics.heightPixels/resources.displayMetrics.density < 700){
            val params = binding.artTemplateLayout.layoutParams as LinearLayout.LayoutParams
            params.height = ReaderUtils.dpToPx(60f)
            binding.artTemplateLayout.layoutParams = params
        }

        binding.menuImage.setOnClickListener(this)
        binding.scanHistoryLayout.setOnClickListener(this)
        binding.scanQrLayout.setOnClickListener(this)
        binding.scanOcrLayout.setOnClickListener(this)
        binding.scanAnimalsLayout.setOnClickListener(this)
        binding.scanFoodLayout.setOnClickListener(this)
        binding.scanPlantsLayout.setOnClickListener(this)
        binding.createHistoryLayout.setOnClickListener(this)
        binding.artStyleQrLayout.setOnClickListener(this)
        binding.qrTemplatesLayout.setOnClickListener(this)

        // ai ocr image
        val apngDrawable = APNGDrawable(AssetStreamLoader(this, "ocrai.png"))
        apngDrawable.setLoopLimit(-1)
        binding.aiOcrImage.setImageDrawable(apngDrawable)

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerView.layoutManager = layoutManager
        setupRecyclerView()

        // When the SIM country is "CN", an ExitDialog is shown whose exit callback finishes this
        // activity.
        if (ReaderUtils.getSimCountry() == "CN") {
            ExitDialog(this, object : ExitDialog.ExitListener {
                override fun onExit() {
                    finish()
                }
            }).show()
        }

        val serviceIntent = Intent(this, NotifyService::class.java)
        // From API 26 on, a service started while the app may be in the background must go through
        // startForegroundService and then promote itself with startForeground soon after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(serviceIntent)
        } else {
            startService(serviceIntent)
        }
        requestNotificationPermission()

        // The token is only logged. On failure the exception is logged and the listener returns
        // without reading the result.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                ReaderUtils.logInfo("Fetching FCM registration token failed : " + task.exception)
                return@addOnCompleteListener
            }
            // Get new FCM registration token
            val token = task.result
            ReaderUtils.logInfo("token : $token")
        }
    }

    override fun onDestroy() {
        // Releases the held ad before the activity is torn down.
        nativeAd?.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // With a delay of 60000 ms, returning 30 s after an ad was shown skips the reload, while
        // returning after 61 s loads a new one.
        if (System.currentTimeMillis() - lastAdShownTime >= AppAdDataStore.getInstance().getNativeRefreshDelayMillis()) {
            loadNativeAd()
        }
    }

    /**
     * Shows the divider and a placeholder layout in the frame first, then asks the ad manager for
     * a native ad.
     */
    private fun loadNativeAd() {
        binding.nativeLineTop.visibility = View.VISIBLE
        PiccoloAdLayouts.showHomePiccoloView1(this, binding.nativeAdFrame)

        AdManager.getInstance().showNative(this, 21, object : AdCallback() {
            override fun isAvailable(): Boolean {
                // Once the activity is finishing, this reports it as unavailable for the ad.
                return !isFinishing
            }
            override fun onAdLoaded(ad: NativeAd?) {
                if (ad != null) {
                    // The previous ad is destroyed before the reference is replaced, so only one
                    // loaded ad is held at a time.
                    nativeAd?.destroy()
                    nativeAd = ad
                    PiccoloAdLayouts.populateHomeNativeAd1(this@ScanMainActivity, nativeAd!!, binding.nativeAdFrame)
                    lastAdShownTime = System.currentTimeMillis()
                } else {
                    // A null result hides the frame and divider and resets the timestamp, so the
                    // next onResume tries again.
                    lastAdShownTime = 0
                    binding.nativeAdFrame.visibility = View.GONE; binding.nativeLineTop.visibility = View.GONE
                }
            }

            override fun onClosed() {
                // Closing the ad likewise hides its views and resets the timestamp to force a
                // reload on the next resume.
                lastAdShownTime = 0
                binding.nativeAdFrame.visibility = View.GONE; binding.nativeLineTop.visibility = View.GONE
            }
        })
    }
}
