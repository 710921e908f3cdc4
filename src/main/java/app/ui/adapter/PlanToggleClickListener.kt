/*
 * Handles clicks on the plan-type toggle. Kind 0 stores a weekly plan and any other kind a monthly
 * one; row 1 of the owning adapter is then rebound and the fragment moves to its next step.
 */
package app.ui.adapter

import android.view.View
import prefs.AppPreferences

class PlanToggleClickListener(
    val owner: NetworkAddPlanAdapter,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val adapter = owner
        when (kind) {
            0 -> {
                // The preference is written before notifyItemChanged(1), so the rebound picker row
                // reads the new period type.
                AppPreferences.get().putBoolean("KEY_NETWORK_PLAN_WEEKLY", true)
                adapter.notifyItemChanged(1)
                adapter.callback.goToNextStep()
            }
            else -> {
                AppPreferences.get().putBoolean("KEY_NETWORK_PLAN_WEEKLY", false)
                adapter.notifyItemChanged(1)
                adapter.callback.goToNextStep()
            }
        }
    }
}
