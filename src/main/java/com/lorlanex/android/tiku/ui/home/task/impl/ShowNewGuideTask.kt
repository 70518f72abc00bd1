/*
 * Shows a one-time, five-step guide overlay on the home screen when the stored preference says it
 * has not been shown yet. The single entry point, handleResultInnerInMainThread, checks that
 * preference, the guideShown flag, that the context is a live HomeActivity and that the first tab
 * is selected. If the activity or tab check fails, the task ends at once. Otherwise it opens a
 * GuideWindow whose factory inflates one layout per step index, each advancing the pedometer on
 * tap. The window's dismiss listener records the guide as shown, clears guideShown and finishes
 * the task.
 */
package com.lorlanex.android.tiku.ui.home.task.impl

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorlanex.android.task.Task
import com.lorlanex.android.tiku.databinding.LayoutGuideHomeChapterRecordBinding
import com.lorlanex.android.tiku.databinding.LayoutGuideHomeDayExerciseBinding
import com.lorlanex.android.tiku.databinding.LayoutGuideHomeExamGroupMockBinding
import com.lorlanex.android.tiku.databinding.LayoutGuideHomeExamGroupMonthlyBinding
import com.lorlanex.android.tiku.databinding.LayoutGuideHomeExamGroupWeeklyBinding
import com.lorlanex.android.tiku.storage.sp.EduPrefStore
import com.lorlanex.android.tiku.ui.home.HomeActivity
import com.lorlanex.android.tiku.widgets.GuidePedometer
import com.lorlanex.android.tiku.widgets.GuideWindow
import kotlinx.coroutines.CoroutineScope

class ShowNewGuideTask(
    context: Context,
    private val priority: Int
) : Task(context) {

    /**
     * Set while the guide window is open and cleared on dismissal, so a repeated call during that
     * time returns without opening a second window or finishing the task.
     */
    var guideShown = false

    override fun priority(): Int {
        return priority
    }

    /**
     * Runs on the main thread because it creates views; neither the result nor the coroutineScope
     * argument is read.
     */
    override fun handleResultInnerInMainThread(result: Any?, coroutineScope: CoroutineScope) {
        val eduPrefStore: EduPrefStore = EduPrefStore.getInstance()
        // Once the preference is set, the else branch only finishes the task, so the guide does
        // not appear again.
        if (!eduPrefStore.isHomeGuideShown) {
            if (guideShown) {
                return
            }
            // A finishing activity, or a context that is not a HomeActivity, cannot host the
            // popup, so the task ends without showing anything.
            if (mContext !is HomeActivity || (mContext as HomeActivity).isFinishing) {
                finishTask()
                return
            }
            // The guide appears only on tab position 0; on any other tab the task ends and the
            // preference stays unset, so a later run can try again.
            if ((mContext as HomeActivity).currentTabPosition != 0) {
                finishTask()
                return
            }
            guideShown = true
            val activity: Activity = mContext as Activity
            val guideWindow = GuideWindow.show(
                activity,
                (mContext as Activity).window.decorView,
                object : GuideWindow.GuideViewFactory {
                    override fun onCreateView(
                        pedometer: GuidePedometer,
                        index: Int
                    ): View {
                        // Stays null for an index outside 0 to 4, and the !! below then throws, so
                        // the factory must only be asked for indices 0 through 4.
                        var equivalent: ConstraintLayout? = null
                        when (index) {
                            0 -> {
                                val inflate: LayoutGuideHomeDayExerciseBinding =
                                    LayoutGuideHomeDayExerciseBinding.inflate(
                                        LayoutInflater.from(mContext)
                                    )
                                // Tapping anywhere on the step's root view moves the pedometer to
                                // the next step; every index follows this same pattern.
                                inflate.root.setOnClickListener { pedometer.next() }
                                // The cast requires each guide layout's root to be a
                                // ConstraintLayout, otherwise a ClassCastException is thrown.
                                equivalent = inflate.root as ConstraintLayout
                            }
                            1 -> {
                                val inflate2: LayoutGuideHomeChapterRecordBinding =
                                    LayoutGuideHomeChapterRecordBinding.inflate(
                                        LayoutInflater.from(mContext)
                                    )
                                inflate2.root.setOnClickListener { pedometer.next() }
                                equivalent = inflate2.root as ConstraintLayout
                            }
                            2 -> {
                                val inflate3: LayoutGuideHomeExamGroupMockBinding =
                                    LayoutGuideHomeExamGroupMockBinding.inflate(
                                        LayoutInflater.from(mContext)
                                    )
                                inflate3.root.setOnClickListener { pedometer.next() }
                                equivalent = inflate3.root as ConstraintLayout
                            }
                            3 -> {
                                val inflate4: LayoutGuideHomeExamGroupMonthlyBinding =
                                    LayoutGuideHomeExamGroupMonthlyBinding.inflate(
                                        LayoutInflater.from(mContext)
                                    )
                                inflate4.root.setOnClickListener { pedometer.next() }
                                equivalent = inflate4.root as ConstraintLayout
                            }
                            4 -> {
                                val inflate5: LayoutGuideHomeExamGroupWeeklyBinding =
                                    LayoutGuideHomeExamGroupWeeklyBinding.inflate(
                                        LayoutInflater.from(mContext)
                                    )
                                inflate5.root.setOnClickListener { pedometer.next() }
                                equivalent = inflate5.root as ConstraintLayout
                            }
                        }
                        return equivalent!!
                    }
                }
            )
            // The preference is written only here, on dismissal, so if the guide is never
            // dismissed the flag stays unset and the guide can show on a later run.
            guideWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
                override fun onDismiss() {
                    EduPrefStore.getInstance().setHomeGuideShown()
                    guideShown = false
                    finishTask()
                }

            })
            // Marks the task as showing once the window is up; finishTask is deferred until the
            // dismiss listener runs.
            markShowing()
        } else {
            finishTask()
        }
    }
}
