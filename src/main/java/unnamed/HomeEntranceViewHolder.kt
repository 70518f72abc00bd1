/*
 * Binds a home-list row whose marquee scrolls an entrance-assessment prompt, the latest
 * announcement title, or both, and hides the whole row when neither applies. bind reads the
 * announcements from the shared MsgPopBeanManager singleton, builds the hint list and wires both
 * the row click and the marquee item click to handleNotice. handleNotice tells the tapped line
 * apart by its text prefix. It either opens the announcement and clears it from the shared bean,
 * or starts the assessment selection screen.
 */
package unnamed

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.velrono.data.server.msgcenter.HQMessage
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.widgets.CenterAlignImageSpan
import com.lorlanex.android.platform.widgets.SectionViewHolder
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.databinding.HomeItemEntranceExamBinding
import com.lorlanex.android.tiku.msgcenter.MessageDetailActivity
import com.lorlanex.android.tiku.service.MyIntentService
import com.lorlanex.android.tiku.ui.assessment.EntranceAssessmentSelectActivity
import com.lorlanex.android.tiku.ui.home.index.model.HomeEntranceExamModel
import com.lorlanex.android.tiku.ui.home.index.model.MsgPopBeanManager
import com.lorlanex.android.tiku.utils.AppRedirecter

class HomeEntranceViewHolder(
    val binding: HomeItemEntranceExamBinding,
    val categoryId: Int
) : SectionViewHolder(binding.root) {
    companion object {
        /**
         * This prefix builds the announcement line, and handleNotice uses it to tell which line
         * was tapped, so the assessment hint must not start with it.
         */
        const val announcementLabel = "公告"
    }

    override fun bind(itemModel: Any?) {
        if (itemModel !is HomeEntranceExamModel) {
            hideItem()
            return
        }


        val notices = MsgPopBeanManager.getInstance().latestMsgBean.announcements
        // The row stays visible if either source has content. For example, showAssessment false
        // with an empty announcement list hides it.
        if (!itemModel.showAssessment && (notices == null || notices.isEmpty())) {
            hideItem()
            return
        }
        // A recycled holder may have been hidden by an earlier bind, so size and visibility are
        // restored here.
        showItem()

        val hints = ArrayList<CharSequence>()

        if (itemModel.showAssessment) {
            hints.add(buildAssessmentHint())
        }
        if (!notices.isNullOrEmpty()) {
            // Only the first announcement is shown, which is why handleNotice always reads index
            // 0.
            hints.add("$announcementLabel：${notices[0].title}")
        }
        binding.marqueeView.startWithList(hints)
        // A click on the row forwards whichever marquee line is on screen at that moment.
        binding.root.setOnClickListener {
            (binding.marqueeView.currentView as? TextView)?.let {
                handleNotice(it, notices)
            }
        }
        binding.marqueeView.setOnItemClickListener { _, view: TextView ->
            handleNotice(view, notices)
        }


    }

    private fun buildAssessmentHint(): CharSequence {
        // The "[icon]" placeholder is covered by the image span below, so it must stay at index 0.
        val hint = "[icon] 完成入学测评，为您推送更适合的每日练习题"
        val hintSpannable = SpannableStringBuilder(hint)
        val icon = itemView.context.resources.getDrawable(R.mipmap.home_entrance_ic_edit)
        // The drawable needs bounds before the span can draw it; here they are a 14dp square.
        icon.setBounds(0, 0, DisplayUtils.dp2px(14f), DisplayUtils.dp2px(14f))
        // Replace the "[icon]" placeholder with the edit icon
        hintSpannable.setSpan(CenterAlignImageSpan(icon), 0, "[icon]".length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return hintSpannable
    }

    private fun hideItem() {
        val params = itemView.layoutParams
        // The row gets zero size as well as GONE, so the recycled row takes no space in the list.
        params.height = 0
        params.width = 0
        itemView.visibility = View.GONE
        itemView.layoutParams = params
    }

    private fun showItem() {
        val params = itemView.layoutParams
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        itemView.visibility = View.VISIBLE
        itemView.layoutParams = params
    }


    private fun handleNotice(view: TextView, data: List<HQMessage>?) {

        if (view.text.toString().startsWith(announcementLabel)) {
            val message = data!![0]
            // bodyType 1 opens the in-app message detail, and 2 and 3 both redirect with
            // message.body. Any other value navigates nowhere, but the message is still marked
            // read.
            when (message.bodyType) {
                1 -> {
                    MessageDetailActivity.startMessageDetail(
                        view.context,
                        message.id
                    )
                }
                2 -> {

                    AppRedirecter.redirect(
                        view.context,
                        message.body,
                        null,
                        "消息中心页",
                        "消息详情",
                        null
                    )
                }
                3 -> {

                    AppRedirecter.redirect(
                        view.context,
                        message.body,
                        null,
                        "消息中心页",
                        "消息详情",
                        null
                    )
                }
            }
            message.setReaded()
            MyIntentService.markMessageRead(view.context, message.id.toString())
            // Clearing the shared announcements means the next bind no longer shows this notice.
            // The list already captured by the click listeners is unchanged.
            MsgPopBeanManager.getInstance().latestMsgBean.announcements = null
        } else {
            EntranceAssessmentSelectActivity.start(view.context, categoryId)
        }
    }
}
