/*
 * Builder or newInstance packs the texts, the image and the type into an inner bundle and sets the
 * listener on the new fragment; onViewCreated reads that bundle back and decides what each view
 * shows. A zero resource id or an empty text counts as absent, so that view is hidden or, for the
 * button, keeps its label from the layout. onStart then clears the window background so the
 * layout's own shape shows.
 */
package th.com.braravia.android.common.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.DialogFragment
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.common.widget.AppButton

/**
 * Message dialog kept as a fragment, so it survives being shown from a FragmentManager. Its texts
 * live in the arguments under "key_data"; the positive listener is held only by this instance.
 * Type 1 offers the positive button alone; any other type also offers the cancel button, which
 * only dismisses.
 */
class SimpleDialog : DialogFragment() {

    /**
     * Set by Builder.build; while null, OK only dismisses.
     */
    var positiveClickListener: PositiveClickListener? = null
    /**
     * Assigned in onViewCreated; reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var btnCancel: AppButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_simple, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment made without arguments reads an empty bundle: every int is 0 and every string
        // null, giving no image, title or message, with the cancel row shown.
        val data = arguments?.getBundle(KEY_DATA) ?: Bundle()
        val imageViewPopup: AppCompatImageView = view.findViewById(R.id.imagePopup)
        val textViewTitle: TextView = view.findViewById(R.id.dialog_simple_title)
        val textViewMessage: TextView = view.findViewById(R.id.dialog_simple_message)
        val layoutCancel: LinearLayoutCompat = view.findViewById(R.id.linearCancel)
        val buttonOk: AppButton = view.findViewById(R.id.dialog_simple_button_ok)
        btnCancel = view.findViewById(R.id.dialog_simple_button_cancel)

        // 0 is the Builder default and means no image; newInstance with a null icon stores 0, so
        // the image view is gone.
        val imageRes = data.getInt(KEY_IMAGE)
        if (imageRes != 0) {
            imageViewPopup.setImageResource(imageRes)
            imageViewPopup.setVisible()
        } else {
            imageViewPopup.setGone()
        }
        val title = data.getString(KEY_TITLE)
        // A null or empty title hides the title view instead of showing a blank line.
        if (title.isNullOrEmpty()) {
            textViewTitle.setGone()
        } else {
            textViewTitle.setVisible()
            textViewTitle.text = title
        }
        val messageRes = data.getInt(KEY_MESSAGE_RES)
        // A literal message wins over a resource; with neither, the text is cleared.
        // SessionTimeoutDialog, for one, sets only messageRes, so its message comes from
        // getString.
        textViewMessage.text = data.getString(KEY_MESSAGE) ?: if (messageRes != 0) getString(messageRes) else ""
        val positiveText = data.getString(KEY_POSITIVE_TEXT)
        val positiveTextRes = data.getInt(KEY_POSITIVE_TEXT_RES)
        // Literal label first, then the resource.
        if (!positiveText.isNullOrEmpty()) {
            buttonOk.text = positiveText
        } else if (positiveTextRes != 0) {
            buttonOk.text = getString(positiveTextRes)
        }
        // Only type 1 hides the cancel row; the Builder default 0 and any other value show it.
        if (data.getInt(KEY_TYPE) == TYPE_POSITIVE_ONLY) {
            layoutCancel.setGone()
        } else {
            layoutCancel.setVisible()
        }

        buttonOk.setOnClickListener {
            // The listener runs first, then the dialog closes either way.
            positiveClickListener?.onPositiveClick()
            dismiss()
        }
        btnCancel.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * The fields are plain Java fields, so Java callers set them directly; build copies them at
     * that moment, and later changes to the Builder do not reach a built dialog.
     */
    class Builder {
        @JvmField var title: String? = null
        @JvmField var message: String? = null
        @JvmField var messageRes: Int = 0
        @JvmField var imageRes: Int = 0
        @JvmField var positiveTextRes: Int = 0
        @JvmField var positiveText: String? = null
        @JvmField var type: Int = 0
        @JvmField var positiveClickListener: PositiveClickListener? = null

        fun build(): SimpleDialog = SimpleDialog().also {
            it.arguments = Bundle().apply {
                putBundle(KEY_DATA, Bundle().apply {
                    putString(KEY_TITLE, title)
                    putString(KEY_MESSAGE, message)
                    putInt(KEY_MESSAGE_RES, messageRes)
                    putInt(KEY_IMAGE, imageRes)
                    putInt(KEY_POSITIVE_TEXT_RES, positiveTextRes)
                    putString(KEY_POSITIVE_TEXT, positiveText)
                    putInt(KEY_TYPE, type)
                })
            }
            it.positiveClickListener = positiveClickListener
        }
    }

    companion object {
        const val TYPE_POSITIVE_ONLY = 1
        /**
         * Outer key; the bundle under it holds all the others.
         */
        private const val KEY_DATA = "key_data"
        private const val KEY_TITLE = "key_title"
        private const val KEY_MESSAGE = "key_message"
        private const val KEY_MESSAGE_RES = "key_message_res"
        private const val KEY_IMAGE = "key_image"
        private const val KEY_POSITIVE_TEXT_RES = "key_positive_text_res"
        private const val KEY_POSITIVE_TEXT = "key_positive_text"
        private const val KEY_TYPE = "key_type"

        /**
         * A one-button dialog with the OK label; a null icon shows no image.
         */
        fun newInstance(
            icon: Int? = null,
            title: String? = null,
            message: String,
            listener: PositiveClickListener?
        ): SimpleDialog = Builder().apply {
            // A null icon becomes 0, which onViewCreated reads as no image.
            this.imageRes = icon ?: 0
            this.title = title
            this.message = message
            this.positiveTextRes = R.string.text_ok
            this.type = TYPE_POSITIVE_ONLY
            this.positiveClickListener = listener
        }.build()
    }
}
