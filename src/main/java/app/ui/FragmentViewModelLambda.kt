/*
 * Returns, chosen by caseId, one value from the fragment or its host activity: the activity's
 * default factory, view model store or creation extras, the fragment's arguments, or the fragment
 * itself.
 */
package app.ui

import androidx.fragment.app.Fragment

class FragmentViewModelLambda(
    val fragment : Fragment,
    val caseId : Int) : () -> Any {

    override fun invoke(): Any {
        when(caseId){
            0,3,6,9,12,15,18,22,27 ->{
                // requireActivity throws if the fragment has no activity, so these cases only work
                // once it is attached.
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
            1,4,7,10,13,16,20,25,28 ->{
                return fragment.requireActivity().viewModelStore
            }
            2,5,8,11,14,17,21,26 ->{
                return  fragment.requireActivity().defaultViewModelCreationExtras
            }
            19,23 ->{
                // Cases 19 and 23 need arguments set on the fragment.
                return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            24 ->{
                return fragment
            }
            else->{
                // Unlisted ids fall back to the activity's creation extras, like case 2.
                return fragment.requireActivity().defaultViewModelCreationExtras
            }
        }
    }
}
