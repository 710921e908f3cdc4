/*
 * Shows a full-screen prompt for one cleaner item described by the launching intent. The item name
 * and variant index pick a variant whose icon, title and description fill the views. A coin flip
 * picks one of two layouts. The skip button gets a ClickDispatcher with code 22, and the next
 * button gets a NotificationClickListener that receives the chosen layout flag and the origin
 * extra.
 */
package com.telmefen.abcleaner.activities

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.telmefen.abcleaner.R
import kotlin.random.Random
import app.listeners.NotificationClickListener
import core.CleanerItem
import app.ui.ClickDispatcher

class NotificationActivity : AppCompatActivity() {

    lateinit var threat: CleanerItem

    override fun onCreate(savedInstanceState: Bundle?) {

        // Portrait is requested before super.onCreate on every API level except O, which keeps its
        // default orientation.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        super.onCreate(savedInstanceState)

        val origin = intent.getStringExtra("origin") ?: ""

        // A missing name falls back to "Security", and any supplied name must match a constant
        // name exactly for valueOf to resolve it.
        threat = CleanerItem.valueOf(intent.getStringExtra("threat_name") ?: "Security")
        // Without the extra, index DEFAULT (0) is used, and an index past the end of variants
        // throws.
        val variant = threat.variants[intent.getIntExtra("threat_variant", DEFAULT)]

        // True selects notification_activity and false the v2 layout. The same flag goes to the
        // next-button listener, so it knows which design was shown.
        val designVariant = Random.nextBoolean()

        val layout =
            if (designVariant) R.layout.notification_activity
            else R.layout.notification_activity_v2

        setContentView(layout)
        // The !! assertions assume both layouts contain every id looked up below.
        findViewById<ImageView>(R.id.item_icon)!!.setImageResource(variant.icon)
        findViewById<TextView>(R.id.item_name)!!.setText(variant.title)

        findViewById<TextView>(R.id.btn_notif_skip)!!.setOnClickListener(ClickDispatcher(this@NotificationActivity, 22))

        val nextBtn = findViewById<TextView>(R.id.btn_notif_next)!!
        nextBtn.setText(variant.description)
        nextBtn.setOnClickListener(NotificationClickListener(designVariant, this@NotificationActivity, origin))
    }

    companion object {
        const val DEFAULT = 0
    }
}
