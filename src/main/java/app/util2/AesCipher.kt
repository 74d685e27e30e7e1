/*
 * Decrypts Base64 text with AES in CBC mode with PKCS5 padding, using the key and IV fixed in this
 * object, and returns the plaintext as UTF-8.
 */
package app.util2

import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCipher {

    private val KEY = "AES_KEY_16_BYTES".toByteArray()
    private val IV = "adocreistioplmn-".toByteArray()

    fun decrypt(cipherText: String?): String? {

        return try {

            // Null input, bad Base64, a wrong block length or bad padding all throw here or below,
            // and each ends as a null result.
            val decodedTokenBytes = java.util.Base64.getDecoder().decode(cipherText)

            val keySpec = SecretKeySpec(KEY, "AES")

            val initializationVector = IvParameterSpec(IV)

            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, keySpec, initializationVector)

            val decryptedValue = cipher.doFinal(decodedTokenBytes)
            String(decryptedValue, Charset.forName("UTF-8"))

        } catch (e: Throwable) {

            e.printStackTrace()
            null

        }

    }

}
