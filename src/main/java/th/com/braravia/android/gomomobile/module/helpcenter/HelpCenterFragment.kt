/*
 * Shows the help center screen and passes a tap on the contact-officer button to the hosting
 * activity.
 */
package th.com.braravia.android.gomomobile.module.helpcenter

import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.extension.setLightStatusBar
import th.com.braravia.android.common.extension.view.removePushDownAnim
import th.com.braravia.android.gomomobile.base.AppRevampFragment
import th.com.braravia.android.gomomobile.databinding.FragmentHelpcenterBinding

class HelpCenterFragment : AppRevampFragment<FragmentHelpcenterBinding>(FragmentHelpcenterBinding::inflate) {

    companion object {}

    override fun setupView() {
        binding!!.btnContactOfficer.apply {
            removePushDownAnim()
            // The cast yields null when the host activity does not implement GotoHelpCenter, so
            // the tap then does nothing; otherwise an empty string is passed.
            setOnClickListener {
                (activity as? GotoHelpCenter)?.gotoHelpCenter("")
            }
        }
        setLightStatusBar(requireActivity(), R.color.color_help_chat_toolbar)
    }
}
