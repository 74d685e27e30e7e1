package com.web.devbroodyy.max.browser.ui.mine

import app.util2.AppScope
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.lifecycle.ViewModel
import k9.appContext
import kotlinx.coroutines.launch
import app.api.model.ApiClient
import app.api.model.FeedbackRequest
import app.browser.work.SuspendTask
import kotlinx.coroutines.flow.catch
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class FeedbackVM : ViewModel() {

    /** 缓存目录下的 "fb_img_zip" 与 "fb_img" 路径 */
    internal val zipDir: String by lazy { getZipDirPath() }
    internal val imageDir: String by lazy { getImageDirPath() }

    /**
     * 提交反馈
     *
     * @param content    反馈文本
     * @param email      联系邮箱
     * @param imgList    图片 Uri 列表
     * @param onComplete 结果回调
     */
    fun submitFeedback(
        content: String,
        email: String,
        imgList: List<Uri>,
        onComplete: (Boolean) -> Unit
    ) {
        AppScope.launch {
            // Stays true only if every image copies; an empty imgList leaves it true. A failed copy
            // does not stop the loop, so later images are still tried.
            var allCopied = true
            // 把选中的图片复制到缓存 fb_img 目录
            for (uri in imgList) {
                val extension = resolveExtension(appContext(), uri)
                // The name is the current time in milliseconds, plus "." and the extension when
                // the MIME type maps to one; otherwise it has no extension.
                val fileName = if (extension.isNullOrEmpty()) {
                    System.currentTimeMillis().toString()
                } else {
                    System.currentTimeMillis().toString() + "." + extension
                }
                val copied = try {
                    copyUriToFile(uri, File(joinPaths(imageDir, fileName)))
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                if (copied == null) allCopied = false
            }
            // A picture that could not be copied fails the feedback before the text is sent.
            if (!allCopied) return@launch onComplete(false)
            ApiClient.get().dispatchFeedback(FeedbackRequest(content, email)).catch { onComplete(false) }
                .collect(SuspendTask(9, onComplete, this@FeedbackVM))
        }
    }

    /** 拼接路径，两段之间没有 '/' 时补上；第二段为空时返回空串 */
    private fun joinPaths(a: String?, b: String?): String {
        // Examples: ("a","b") gives "a/b", ("a/","b") gives "a/b", ("a","") gives "", and an empty
        // or null first part returns the second part or "".
        if (a.isNullOrEmpty()) return b ?: ""
        if (b.isNullOrEmpty()) return ""
        return if (a[a.length - 1] != '/' && b[0] != '/') {
            a + "/" + b
        } else {
            a + b
        }
    }

    /** 把 content URI 内容复制到指定 File，复制失败返回 null */
    @Throws(IOException::class)
    private fun copyUriToFile(uri: Uri, target: File): File? {
        val parent = target.parentFile
        // The mkdirs result is not checked; if the folder cannot be made, FileOutputStream throws,
        // and the caller counts that as a failed copy.
        if (parent != null && !parent.exists()) parent.mkdirs()
        val ins = appContext().contentResolver.openInputStream(uri)
        val out = FileOutputStream(target)
        try {
            ins?.use { inputStream ->
                out.use { outStream ->
                    inputStream.copyTo(outStream)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            // This close is needed for out when ins is null, because use never runs then. Closing
            // an already closed stream has no effect.
            ins?.close()
            out.close()
        }
        return target
    }

    /** 根据 MIME 取扩展名 */
    private fun resolveExtension(context: Context, uri: Uri): String? {
        val mime = context.contentResolver.getType(uri)
        // getType may return null; a null or unknown type gives a null extension.
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(mime)
    }

    companion object {
        /**
         * Both paths are under the app cache dir, which the system may clear.
         */
        private fun getZipDirPath(): String =
            appContext().cacheDir.absolutePath + File.separator + "fb_img_zip"

        private fun getImageDirPath(): String =
            appContext().cacheDir.absolutePath + File.separator + "fb_img"
    }
}
