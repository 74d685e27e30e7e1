/*
 * Gets the MBridge SDK's configuration for the config's app id and key, sets the consent status
 * and the private-info type, then runs the SDK init task on the main thread.
 */
package app.ads

import android.content.Context
import app.config.SdkConfig
import com.mbridge.msdk.out.MBridgeSDKFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun initMBridgeConfig(
    config: SdkConfig,
    context: Context,
    task: CacheReadTask
) {
    val sdk = MBridgeSDKFactory.getMBridgeSDK()
    val configMap = sdk.getMBConfigurationMap(config.appId as String, config.appKey as String)
    sdk.setConsentStatus(context, 1)
    sdk.setUserPrivateInfoType(context, "authority_all_info", 1)
    withContext(Dispatchers.Main) {
        sdkInitTask(sdk, configMap, context, task)
    }
}
