/*
 * Inflates the binding in onCreateView, wires the close button in onViewCreated and drops the
 * binding in onDestroyView. The binding exists only between those two callbacks, so any code
 * reading viewBinding must handle null.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.startup2.ObserverDispatcher
import com.jeremyliao.liveeventbus.LiveEventBus
import com.web.devbroodyy.max.browser.databinding.DialogDownloadSuccessBinding
import events.DownloadTitleEvent

/**
 * "Download finished" dialog: shows the downloaded file's name (sent as a [DownloadTitleEvent])
 * and closes with its button.
 */
class DownloadSuccessDialog : DialogFragment() {
    var viewBinding: DialogDownloadSuccessBinding? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogDownloadSuccessBinding.inflate(inflater, container, false)
        viewBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.closeButton?.setOnClickListener { dismissAllowingStateLoss() }
        // Observing with the view's lifecycle owner stops title events once the view is destroyed
        // and keeps observers from piling up across view recreations.
        LiveEventBus.get<Any>(DownloadTitleEvent::class.java.name).observe(viewLifecycleOwner, ObserverDispatcher(this, 2))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}
