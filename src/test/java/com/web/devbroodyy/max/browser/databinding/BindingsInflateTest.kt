package com.web.devbroodyy.max.browser.databinding

import android.app.Application
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.ui.main.MainActivity
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Every binding class in the build inflates its own layout through its static inflate. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsInflateTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        // an attached (not created) screen of the app: some widgets need their host activity
        val context = Robolectric.buildActivity(MainActivity::class.java).get()
        context.setTheme(R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val pkg = BindingsInflateTest::class.java.`package`!!.name
        // the binding classes of the main build, read from its class folder on the class path
        val names = System.getProperty("java.class.path").split(File.pathSeparator)
            .map { File(it, pkg.replace('.', '/')) }.filter { it.isDirectory }
            .flatMap { it.list()!!.filter { n -> n.endsWith("Binding.class") } }
            .map { it.removeSuffix(".class") }.distinct().sorted()
        assertTrue(names.isNotEmpty())
        val failures = names.mapNotNull { name ->
            try {
                val binding = Class.forName("$pkg.$name").getMethod("inflate", LayoutInflater::class.java)
                    .invoke(null, inflater) as ViewBinding
                if (binding.root == null) "$name: no root" else null
            } catch (e: InvocationTargetException) {
                var cause: Throwable = e.targetException
                while (cause.cause != null && cause.cause !== cause) cause = cause.cause!!
                "$name: ${e.targetException.message} <- $cause"
            }
        }
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }
}
