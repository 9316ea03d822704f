/*
 * A caller chains Options setters, passes the result to createInstance or newInstance, and the
 * fragment keeps that object in data. onCreateView inflates one fixed layout. onViewCreated then
 * copies each field onto its view through the showText and showButton extensions. Data is read
 * only in onViewCreated, so changing the Options after the view exists has no effect until the
 * view is built again.
 */
package com.dalmerio.mc.client.android.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.dalmerio.maxunits.maximus_scs.R

/**
 * Alert dialog built from the options DialogFactory makes: an image, texts and up to three
 * buttons. A button runs its listener, then closes the dialog. Parts left unset are hidden.
 */
class BaseDialog : BaseDialogFragment() {

    /**
     * Kept across recreation because BaseDialogFragment retains the instance.
     */
    private lateinit var data: BaseDialogData

    companion object {
        /**
         * Stores the passed object itself; later changes to it are seen the next time the view is
         * built.
         */
        fun newInstance(data: BaseDialogData) = BaseDialog().apply { this.data = data }

        /**
         * Forwards to newInstance, since Options is a BaseDialogData.
         */
        fun createInstance(options: Options) = newInstance(options)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.f_base_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.dialog_image).apply {
            // let returns Unit, which is never null, so the elvis branch runs only when imageRes
            // is null and the image is hidden.
            data.imageRes?.let { setImageResource(it) } ?: run { visibility = View.GONE }
        }
        view.findViewById<TextView>(R.id.dialog_ask_text).showText(data.askText)
        view.findViewById<TextView>(R.id.dialog_subtitle).showText(data.subtitle)
        view.findViewById<TextView>(R.id.dialog_message).showText(data.message)
        view.findViewById<TextView>(R.id.dialog_info).showText(data.info)
        view.findViewById<Button>(R.id.button_action).showButton(data.actionButton)
        // setBackgroundColor takes a color int, not a resource id. The color is applied even when
        // the action button is hidden.
        data.buttonColor?.let { view.findViewById<Button>(R.id.button_action).setBackgroundColor(it) }
        view.findViewById<Button>(R.id.button_cancel).showButton(data.cancelButton)
        view.findViewById<Button>(R.id.button_link).showButton(data.linkButton)
    }

    private fun TextView.showText(value: String?) {
        text = value
        // An empty string hides the view just as null does, but the text is assigned either way.
        visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun Button.showButton(button: Pair<String, View.OnClickListener>?) {
        if (button == null) {
            visibility = View.GONE
            return
        }
        text = button.first
        // The listener gets the clicked button and runs while the dialog is still showing; if it
        // throws, dismiss is never reached.
        setOnClickListener {
            button.second.onClick(it)
            dismiss()
        }
    }

    /**
     * What the dialog shows. Options is the builder that fills it.
     */
    open class BaseDialogData {
        /**
         * Only subclasses such as Options can write these properties; a null value means that part
         * of the dialog is hidden.
         */
        var imageRes: Int? = null
            protected set
        var askText: String? = null
            protected set
        var subtitle: String? = null
            protected set
        var message: String? = null
            protected set
        var info: String? = null
            protected set
        var buttonColor: Int? = null
            protected set
        /**
         * Each button is a label paired with the listener its click runs before the dialog closes.
         */
        var actionButton: Pair<String, View.OnClickListener>? = null
            protected set
        var cancelButton: Pair<String, View.OnClickListener>? = null
            protected set
        var linkButton: Pair<String, View.OnClickListener>? = null
            protected set
    }

    /**
     * Every setter returns this, so calls can be chained.
     */
    class Options : BaseDialogData() {
        fun setImageRes(imageRes: Int) = apply { this.imageRes = imageRes }

        fun setAskText(askText: String) = apply { this.askText = askText }

        fun setSubtitle(subtitle: String) = apply { this.subtitle = subtitle }

        fun setMessage(message: String) = apply { this.message = message }

        fun setInfo(info: String) = apply { this.info = info }

        fun setButtonColor(color: Int) = apply { this.buttonColor = color }

        fun setActionButton(text: String, listener: View.OnClickListener) = apply { actionButton = text to listener }

        fun setCancelButton(text: String, listener: View.OnClickListener) = apply { cancelButton = text to listener }

        fun setLinkButton(text: String, listener: View.OnClickListener) = apply { linkButton = text to listener }
    }
}
