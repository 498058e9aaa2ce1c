/*
 * Shows the farm list passed in its arguments and returns the tapped position to the host
 * activity. newInstance packs the list, the preselected position and two labels into arguments.
 * onViewCreated installs the toolbar, fills the back and title texts and attaches the lazily built
 * adapter, which reads the same arguments. A tap sets RESULT_OK with SELECTED_FARM_POSITION and
 * finishes the activity. The back label triggers a normal back press and sets no result.
 */
package com.brilatix.modules.farms.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.brilatix.R
import com.brilatix.databinding.FragmentFarmsListBinding
import com.brilatix.entities.farm.FarmEntity
import com.brilatix.utils.extensions.addDividerItemDecoration
import java.io.Serializable

class FarmListFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * makes the cast throw.
     */
    private var _binding: FragmentFarmsListBinding? = null
    val binding: FragmentFarmsListBinding
        get() = _binding as FragmentFarmsListBinding

    /**
     * Built on first access in onViewCreated, after arguments are set. It lives as long as the
     * fragment, so the list and default position are read from arguments only once, even when the
     * view is recreated.
     */
    private val adapter by lazy {
        FarmListAdapter(
            onClick = { selectedFarmPosition ->
                // Navigate back with selected farm position:
                activity?.run {
                    setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra(FarmListActivity.SELECTED_FARM_POSITION, selectedFarmPosition)
                    })
                    finish()
                }
            }
        ).apply {
            // A missing or non-list argument becomes an empty list. The cast is unchecked, so
            // element types are not verified here.
            submitList(
                arguments
                    ?.getSerializable(FarmListActivity.FARMS_LIST)
                    .let { farms -> farms as? List<FarmEntity> }
                    .orEmpty()
            )

            // getInt returns 0 when the key is missing, so this runs whenever arguments exist.
            // newInstance always stores a position.
            arguments?.getInt(FarmListActivity.SELECTED_FARM_POSITION)?.let { defaultFarmPosition ->
                setDefaultFarmPosition(defaultFarmPosition)
            }
        }
    }

    companion object {

        fun newInstance(
            farms: Serializable?,
            selectedFarmPosition: Int,
            backButtonValue: String?,
            toolbarTitle: String?
        ): FarmListFragment {
            return FarmListFragment().apply {
                arguments = bundleOf(
                    FarmListActivity.FARMS_LIST to farms,
                    FarmListActivity.SELECTED_FARM_POSITION to selectedFarmPosition,
                    FarmListActivity.BACK_VALUE to backButtonValue,
                    FarmListActivity.TOOLBAR_TITLE_VALUE to toolbarTitle
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentFarmsListBinding.inflate(inflater, container, false)
        return requireNotNull(_binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? AppCompatActivity)?.let { activity ->
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            // The toolbar from this layout replaces the action bar, with its own up and title
            // display turned off. The back and title text views fill those roles.
            activity.setSupportActionBar(view.findViewById(R.id.toolbar))
            activity.supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(false)
                setDisplayShowTitleEnabled(false)
            }
        }

        binding.back.text = arguments?.getString(FarmListActivity.BACK_VALUE).orEmpty()
        binding.title.text = arguments?.getString(FarmListActivity.TOOLBAR_TITLE_VALUE).orEmpty()
        binding.list.adapter = adapter
        binding.list.addDividerItemDecoration()
        // Leaves without setting a result, so the caller receives the default cancelled result.
        binding.back.setOnClickListener { activity?.onBackPressed() }
    }
}
