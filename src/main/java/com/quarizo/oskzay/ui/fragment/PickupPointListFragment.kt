/*
 * Lists pickup points taken from a PickupPointViewModel that is scoped to the hosting activity.
 * The progress bar is shown when the view is created. Each response the LiveData delivers then
 * produces one of two results: a toast for status 401, or the RecyclerView filled with a
 * PickupPointAdapter. When the response has no pickupPoints, the list is swapped for an empty
 * message. Choosing a point calls back through SelectedPickupPoint, which pops this fragment, and
 * onDestroyView calls releaseObj on the shared view model.
 */
package com.quarizo.oskzay.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.quarizo.oskzay.R
import com.quarizo.oskzay.networking.response.PickupPointAddressResponse
import com.quarizo.oskzay.presenter.PickupPointPresenter
import com.quarizo.oskzay.ui.adapter.PickupPointAdapter
import com.quarizo.oskzay.utils.PickupPointViewModel

class PickupPointListFragment : BaseFragment(), PickupPointAdapter.SelectedPickupPoint {

    private var viewBinding: ViewDataBinding? = null
    private var pickupPointPresenter: PickupPointPresenter? = null
    /**
     * Assigned in onViewCreated only when an activity is attached. onDestroyView reads it, so it
     * must be set by then.
     */
    private lateinit var pickupPoinrViewModel: PickupPointViewModel
    private val TAG = "PickupPointListFragment"
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        var view = inflater.inflate(R.layout.fragment_pickup_point_list, container, false)
        (activity!!).title = getString(R.string.choose_pickup_point_location)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view!!.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE
        activity?.let { homeActivity ->
            pickupPoinrViewModel = ViewModelProvider(homeActivity).get(PickupPointViewModel::class.java)
            // The activity is the lifecycle owner here, so delivery follows the activity's
            // lifecycle rather than this fragment's view.
            pickupPoinrViewModel.getPickupPointList()?.observe(homeActivity, Observer { it as PickupPointAddressResponse?
                if(it != null ){
                    // On 401 only the toast appears, and updateData is skipped, so the progress
                    // bar stays visible.
                    if(it.statusCode == 401){
                        showToast(getString(R.string.no_internet))
                    } else {
                        updateData(it)
                        // updateData attaches the adapter first, then noDataFound hides the list
                        // and shows tv_NoPickupPoint, so an empty or null pickupPoints ends with
                        // only the message visible.
                        if (it.pickupPoints.isNullOrEmpty()) noDataFound()
                    }
                }
            })
        }

    }

    private fun updateData(data: PickupPointAddressResponse?) {
        view!!.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
        data?.let {
            setPickupPointList(data)
        }
    }

    private fun noDataFound(){
        view!!.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
        view!!.findViewById<RecyclerView>(R.id.recyclerView)?.visibility = View.GONE
        view!!.findViewById<TextView>(R.id.tv_NoPickupPoint)?.visibility = View.VISIBLE
    }

    private fun setPickupPointList(pickupPointList: PickupPointAddressResponse) {
        view!!.findViewById<RecyclerView>(R.id.recyclerView)?.let {
            // Passes this fragment as the selection listener, so a tap in the adapter reaches
            // onSelectedPickupPoint.
            it.adapter = PickupPointAdapter(activity!!, pickupPointList, this)
        }
        viewBinding?.executePendingBindings()
    }

    override fun onSelectedPickupPoint() {
        // Returns to the fragment beneath this one on the back stack.
        fragmentManager!!.popBackStack()
    }

    override fun showLoader() {
        view!!.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE
    }

    override fun hideLoader() {
        view!!.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
    }

    override fun onDestroyView() {
        Log.e(TAG, "--------onDestroyView---- ")
        // Releases the view model's object before the view is torn down. The view model itself
        // outlives this fragment because it belongs to the activity.
        pickupPoinrViewModel.releaseObj()
        super.onDestroyView()
    }
}
