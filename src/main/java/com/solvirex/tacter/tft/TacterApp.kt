/*
 * Sets up the app's SDKs once when the process starts: mobile ads, the deep-link SDK with its key
 * and activity callbacks, an optional preinstall attribution read, and purchases in release
 * builds. The steps run in that order on the thread that calls onCreate, after the Hilt base class
 * has run. Ads setup is guarded by a lock and two flags held in AdsSettings. Deep-link setup runs
 * only while DeepLinkSdk.instance is still null, so each part is skipped if it was already done.
 */
package com.solvirex.tacter.tft

import android.content.pm.ApplicationInfo
import android.content.res.Resources
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import ads.AdsFlagKey
import ads.AdsFlags
import ads.AdsSdk
import ads.AdsSdkInit
import ads.AdsSdkListener
import ads.AdsSettings
import ads.AdsSettingsObserver
import com.revenuecat.purchases.Purchases
import dagger.hilt.android.HiltAndroidApp
import deeplink.ActivityCallbacks
import deeplink.DebugFlags
import deeplink.DeepLinkSdk
import deeplink.PreinstallRunnable
import app.di.AppBaseApplication
import errors.DeepLinkError
import logging.SdkLog
import wrapper.AppSection

@HiltAndroidApp
class TacterApp: AppBaseApplication() {

    override fun onCreate() {
        super.onCreate()

        /** init admob for Android **/
        val adsSettings = AdsSettings.getInstance()
        // Checking and setting isInitializing under the shared lock means a concurrent or repeated
        // entry sees the flag and skips the whole block, so the ads setup is not started twice.
        synchronized(adsSettings.lock) {
            if (!adsSettings.isInitializing && !adsSettings.isInitialized) {
                adsSettings.isInitializing = true
                try {
                    if (AdsSdk.instance == null) {
                        AdsSdk.instance = AdsSdk(6)
                    }
                    AdsSdk.instance.initialize(this, null)
                    adsSettings.connect(this)
                    // The listener is attached before the manager's initialize and loadWithWrapper
                    // calls, so it is in place when they run.
                    adsSettings.manager.setListener(AdsSdkListener())
                    adsSettings.manager.initialize()
                    adsSettings.manager.loadWithWrapper(null, AppSection<Any?>(null))
                    AdsSdkInit.init(this)
                    val initFlag: AdsFlagKey<Boolean> = AdsSdkInit.initFlag
                    // The observer is installed only when the stored init flag reads false and the
                    // version string does not end in "0"; in every other case initStatus is left
                    // unchanged.
                    if (!AdsFlags.instance.store.read(initFlag) && !adsSettings.versionString().endsWith("0")) {
                        SdkLog.info("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.")
                        adsSettings.initStatus = AdsSettingsObserver(adsSettings)
                    }
                } catch (e: RemoteException) {
                    // A RemoteException from any step above stops the remaining ads steps and is
                    // only logged, and onCreate continues with the deep-link setup.
                    SdkLog.warn("MobileAdsSettingManager initialization failed", e)
                }
            }
        }

        /** init deep link SDK **/
        val isLive = !DebugFlags.isTestMode(this)
        if (DeepLinkSdk.instance == null) {
            DeepLinkSdk.instance = DeepLinkSdk(applicationContext)
            val testMode = DebugFlags.isTestMode(this)
            // Since isLive is the negation of isTestMode, both branches come out equal to
            // isTestMode: true gives isLive false and so true, and false gives isLive true and so
            // false.
            DebugFlags.testMode = if (isLive) false else testMode

            var branchKey: String? = null
            if (TextUtils.isEmpty(null)) {
                // The test key name is read only in test mode; outside it only the production name
                // is looked up.
                val keyName = if (DebugFlags.testMode) "io.branch.sdk.BranchKey.test" else "io.branch.sdk.BranchKey"
                // Key from manifest meta-data, falling back to a string resource
                try {
                    // 128 is the value of PackageManager.GET_META_DATA, without which
                    // applicationInfo.metaData is not filled in.
                    val applicationInfo: ApplicationInfo = packageManager.getApplicationInfo(packageName, 128)
                    val metaData: Bundle? = applicationInfo.metaData
                    if (metaData != null) {
                        branchKey = metaData.getString(keyName)
                        // In test mode a missing test key falls back to the production key from
                        // the same meta-data.
                        if (branchKey == null && DebugFlags.testMode) {
                            branchKey = applicationInfo.metaData.getString("io.branch.sdk.BranchKey")
                        }
                    }
                } catch (e: Exception) {
                }
                // If meta-data gave nothing, a string resource with the same name is tried; a
                // missing resource makes getIdentifier return 0, getString then throws, and the
                // catch leaves branchKey empty.
                if (TextUtils.isEmpty(branchKey)) {
                    try {
                        val res: Resources = resources
                        branchKey = res.getString(res.getIdentifier(keyName, "string", packageName))
                    } catch (e: Exception) {
                    }
                }
            }

            val sdk = DeepLinkSdk.instance
            // An empty key is stored as the placeholder "bnc_no_value". When updateKey returns
            // true, the cache and request queue are cleared before the context and callbacks are
            // set.
            val keyChanged = if (TextUtils.isEmpty(branchKey)) {
                sdk.prefs.updateKey("bnc_no_value")
            } else {
                sdk.prefs.updateKey(branchKey)
            }
            if (keyChanged) {
                sdk.cache.clear()
                sdk.requestQueue.clearAll()
            }
            sdk.context = applicationContext
            try {
                val callbacks = ActivityCallbacks()
                sdk.activityCallbacks = callbacks
                unregisterActivityLifecycleCallbacks(callbacks)
                registerActivityLifecycleCallbacks(sdk.activityCallbacks)
            } catch (e: NoSuchMethodError) {
                DeepLinkError("", -108)
            } catch (e: NoClassDefFoundError) {
                DeepLinkError("", -108)
            }
        }

        // Preinstall attribution path from system properties
        val deepLinkSdk = DeepLinkSdk.instance
        if (deepLinkSdk != null) {
            var preinstallPath: String? = null
            try {
                // android.os.SystemProperties is not public API, so it is reached by reflection;
                // any failure leaves preinstallPath null and the preinstall step is skipped.
                preinstallPath = Class.forName("android.os.SystemProperties")
                    .getMethod("get", String::class.java)
                    .invoke(null, "io.branch.preinstall.apps.path") as String?
            } catch (e: Exception) {
            }
            if (!TextUtils.isEmpty(preinstallPath)) {
                // The preinstall work runs on its own thread so onCreate does not wait for it.
                Thread(PreinstallRunnable(preinstallPath, deepLinkSdk, this)).start()
            }
        }

        // Only release builds configure Purchases, with its debug logs turned off.
        if (BuildConfig.BUILD_TYPE == "release") {
            Purchases.debugLogsEnabled = false
            Purchases.configure(this@TacterApp, "REVENUECAT_API_KEY") // Enter your Public API key from the Revenuecat dashboard
        }

    }
}
