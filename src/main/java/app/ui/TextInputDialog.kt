/*
 * Shows a full-screen dialog for entering text while choosing its color from a seek bar and its
 * font from a list. newInstance packs the starting text and color into arguments and shows the
 * fragment at once. onViewCreated reads those arguments back and raises the keyboard. The color
 * and font callbacks keep colorCode and fontResId current and preview them on the edit field.
 * Tapping done closes the dialog and hands the text, color and font to the SubmitListener when the
 * text is not empty.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import app.adapter.FontAdapter
import app.binding.AddTextDialogBinding
import com.valleren.starherowe.R
import com.divyanshu.colorseekbar.ColorSeekBar

class TextInputDialog : DialogFragment(), FontAdapter.OnFontSelectedListener {
    private var inputMethodManager: InputMethodManager? = null
    lateinit var binding: AddTextDialogBinding
    private var submitListener: SubmitListener? = null
    private var colorAdapter: FontAdapter? = null
    /**
     * Replaced by the argument color in onViewCreated, then by each seek bar change; this is the
     * value sent on submit.
     */
    private var colorCode = 0
    /**
     * Stays at the default font until the font list reports a choice.
     */
    private var fontResId: Int = R.font.main_font

    fun setSubmitListener(listener: SubmitListener?) {
        submitListener = listener
    }

    override fun onFontSelected(resId: Int) {
        fontResId = resId
        binding.editText.typeface = ResourcesCompat.getFont(requireContext(), resId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Sets the lateinit binding; the font and color callbacks use it, so they need the view to
        // have been created.
        binding = AddTextDialogBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Copies the dialog property into a local so the null check covers the whole block.
        val dialog = dialog
        if (dialog != null) {
            // Matching the parent in both directions makes the window fill the screen, and the
            // transparent background lets the layout supply its own look.
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window!!.setLayout(width, height)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        inputMethodManager = requireActivity().getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager

        binding.textColorSeekBar.setOnColorChangeListener(object : ColorSeekBar.OnColorChangeListener {
            override fun onColorChangeListener(color: Int) {
                colorCode = color
                binding.editText.setTextColor(color)
            }
        })

        binding.editText.setText(requireArguments().getString(EXTRA_INPUT_TEXT))
        // getInt returns 0 if the key is absent, but newInstance always stores a color.
        colorCode = requireArguments().getInt(EXTRA_COLOR_CODE)
        binding.editText.setTextColor(colorCode)
        // The keyboard is shown as soon as the view is ready, so typing can start at once.
        inputMethodManager!!.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        binding.doneText.setOnClickListener { view1 ->
            inputMethodManager!!.hideSoftInputFromWindow(view1.windowToken, 0)
            dismiss()
            val inputText = binding.editText.text.toString()
            // Blank input such as "" is not submitted, and nothing happens if no listener was set.
            if (!TextUtils.isEmpty(inputText) && submitListener != null) {
                submitListener!!.onSubmit(inputText, colorCode, fontResId)
            }
        }

        // The dialog itself is the font listener, so a tap in the list goes to onFontSelected.
        colorAdapter = FontAdapter(requireActivity(), this)
        binding.fontRecycler.adapter = colorAdapter
    }

    interface SubmitListener {
        /**
         * Callback when Done is tapped
         *
         * @param inputText The input text
         * @param colorCode Color code of text
         * @param fontResId Font resId of text
         */
        fun onSubmit(inputText: String?, colorCode: Int, fontResId: Int)
    }

    companion object {
        const val EXTRA_INPUT_TEXT = "extra_input_text"
        const val EXTRA_COLOR_CODE = "extra_color_code"

        /**
         * Used as the fragment manager tag when the dialog is shown.
         */
        val TAG: String = TextInputDialog::class.java.simpleName

        /**
         * Defaults to empty text and the white color resource. The fragment is shown before it is
         * returned, so callers attach their SubmitListener to the returned instance after it is
         * already on screen.
         */
        fun newInstance(
            activity: AppCompatActivity, inputText: String = "",
            colorCode: Int = ContextCompat.getColor(activity, R.color.white)
        ): TextInputDialog {
            val args = Bundle()
            args.putString(EXTRA_INPUT_TEXT, inputText)
            args.putInt(EXTRA_COLOR_CODE, colorCode)
            val fragment = TextInputDialog()
            fragment.arguments = args
            fragment.show(activity.supportFragmentManager, TAG)
            return fragment
        }

    }
}
