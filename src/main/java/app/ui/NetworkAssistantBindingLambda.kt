/*
 * Sets up the network assistant list once loading ends (case 0), or binds a handler to a view
 * holder (any other case). Case 0 hides the progress bar, builds a DelegationAdapter from four
 * view binding delegates, fills it with a plan or no-plan row followed by the usage chart and app
 * usage rows, and hands it to the fragment and its RecyclerView. The first delegate's setup is
 * this class again with case 1, so its view holders are handled by the else branch below.
 */
package app.ui

import android.content.SharedPreferences
import android.view.View
import app.blocks.ViewModelBlock
import app.delegates.BindingAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.lambdas.ActionHandler
import prefs.AppPreferences
import app.ui.adapter.AdapterDelegateFactory
import app.ui.adapter.DelegationAdapter
import app.ui.adapter.AppUsageRow
import app.ui.adapter.UsageChartRow
import app.ui.adapter.ItemViewBinderFactory
import app.ui.adapter.NetworkAppAdapter
import app.ui.adapter.NetworkPlanBinderFactory
import app.ui.adapter.NoPlanRow
import app.ui.adapter.PlanRow
import app.ui.adapter.TypeFilter
import com.telmefen.abcleaner.fragments.NetworkAssistantFragment

class NetworkAssistantBindingLambda(
    val fragment : NetworkAssistantFragment,
    val caseId : Int) :
    (Any?) -> Unit {

    override fun invoke(param: Any?) {
        when(caseId){
            0->{
                // binding must be non-null here; the !! throws otherwise.
                fragment.binding!!.pbLoading.visibility = View.GONE
                fragment.binding!!.bDelete.visibility = View.VISIBLE

                // The same viewModel2 instance is shared by both NetworkPlanBinderFactory setups
                // and the ViewModelBlock below.
                val _data = fragment.viewModel2

                // Each delegate pairs a binding factory, a TypeFilter, a per-holder setup object
                // and an AdapterDelegateFactory constant; only the first reuses this class for its
                // setup.
                val delegateAdapter = DelegationAdapter(
                    BindingAdapterDelegate(ItemViewBinderFactory.buttonRowFactory,
                        TypeFilter(3, 9),
                        NetworkAssistantBindingLambda(fragment, 1),
                        AdapterDelegateFactory.FACTORY_9),
                    BindingAdapterDelegate(ItemViewBinderFactory.progressDetailFactory,
                        TypeFilter(3, 8),
                        NetworkPlanBinderFactory(_data,fragment,1),
                        AdapterDelegateFactory.FACTORY_8),
                    BindingAdapterDelegate(ItemViewBinderFactory.chartSummaryFactory,
                        TypeFilter(3, 7),
                        ViewModelBlock(_data, 11),
                        AdapterDelegateFactory.FACTORY_7),
                    BindingAdapterDelegate(ItemViewBinderFactory.listWithTitlesFactory,
                        TypeFilter(3, 6),
                        NetworkPlanBinderFactory(_data,fragment, 0),
                        AdapterDelegateFactory.FACTORY_10)

                )

                val networkAppAdapter = NetworkAppAdapter()
                // Chart and app usage rows are added first; the plan row is inserted at index 0
                // below, so the final order is plan or no-plan, chart, apps.
                val items= mutableListOf(
                    UsageChartRow(),  AppUsageRow(networkAppAdapter),
                )
                // A stored plan limit above zero puts a PlanRow first. When the limit is zero or
                // missing, the default 0 puts a NoPlanRow first. For example, 1048576 gives
                // PlanRow.
                val lastQuota = (AppPreferences.getInstance().sharedPreferences as SharedPreferences)
                    .getLong("KEY_NETWORK_PLAN_LIMIT_BYTES", 0)
                if (lastQuota > 0){
                    items.add(0,PlanRow())
                }else{
                    items.add(0,NoPlanRow())
                }

                delegateAdapter.items = items
                // The adapter is stored on the fragment first, and the RecyclerView then reads it
                // back from there.
                fragment.delegationAdapter = delegateAdapter
                fragment.binding!!.rvNetwork.adapter = fragment.delegationAdapter


            }
            else->{
                // The parameter must be an AdapterDelegateViewBindingViewHolder, or the cast
                // throws ClassCastException. The holder gets an ActionHandler with id 29 that also
                // holds the fragment.
                val viewHolder = param as AdapterDelegateViewBindingViewHolder<*, *>
                viewHolder.bind(ActionHandler(29,viewHolder,fragment))
            }
        }

    }
}
