/*
 * Shows a list of contact options fetched from a web service and opens the matching app when the
 * user taps one. onViewCreated registers the fragment with EventBus and starts the request, and
 * onEvent receives the HelpSupportModel, fills the RecyclerView and sets this fragment as the
 * adapter's listener. callToHelp picks an action from the item's title: SMS, phone call, Viber,
 * email or WhatsApp. A phone call needs CALL_PHONE, so the number is kept in phoneNumber while
 * permission is asked, and onRequestPermissionsResult then dials it.
 */
package com.quarizo.oskzay.ui.fragment.helpandsupport

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import com.quarizo.oskzay.R
import com.quarizo.oskzay.model.HelpSupportDataItem
import com.quarizo.oskzay.model.HelpSupportModel
import com.quarizo.oskzay.networking.CustomCB
import com.quarizo.oskzay.networking.RetroClient
import com.quarizo.oskzay.ui.adapter.HelpSupportAdapter
import com.quarizo.oskzay.ui.fragment.BaseFragment

import de.greenrobot.event.EventBus

class HelpAndSupportFragment : BaseFragment(), HelpSupportAdapter.CallToHelpSupport {

    private val TAG = "HelpAndSupportFragment"
    /**
     * Empty until a call option is tapped; callPhone does nothing while it is empty.
     */
    var phoneNumber = ""


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val rootView = inflater.inflate(R.layout.fragment_help_support, container, false)
        unbinder = ButterKnife.bind(this, rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity!!.setTitle(getString(R.string.help_and_support))
        // onViewCreated runs again whenever the view is recreated, and EventBus throws if an
        // already registered subscriber registers again.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        callGetHelpSupportWebservice()
    }


    private fun callGetHelpSupportWebservice() {

        val api =   RetroClient.getApi()
        // The request runs asynchronously, and view!! means the fragment's view must already exist
        // here.
        api.helpSupport.enqueue(CustomCB(view!!.findViewById<RelativeLayout>(R.id.cordinateLayout)))
    }

    /**
     * EventBus handler for the help-support response. If data is null, the adapter is null, so the
     * list shows nothing and no listener is set; the chat row is hidden either way.
     */
    fun onEvent(response : HelpSupportModel) {

        val adapter = response.data?.let {
            HelpSupportAdapter(activity!!, it)
        }

        view!!.findViewById<RecyclerView>(R.id.rvHelpSupport).layoutManager = getLinearLayoutManager(1)
        view!!.findViewById<RecyclerView>(R.id.rvHelpSupport).adapter = adapter
        adapter?.setListener(this)
        view!!.findViewById<RelativeLayout>(R.id.rlChat).visibility = View.GONE
    }

    override fun callToHelp(data: HelpSupportDataItem) {
        // The match is exact and case-sensitive, so a title like "Call us" matches no branch and
        // the tap does nothing; a null title or value throws.
        when(data.title!!) {
            "SMS US" -> sendSMS(data.value!!,"")
            "CALL US" -> callUsingPhone(data.value!!)
            "VIBER" -> callUsingViber(data.value!!)
            "EMAIL US" -> sendEmail(data.value!!)
            "WhatsApp" -> onWhatsAppClick(data.value!!)
        }
    }

    private fun onWhatsAppClick(number: String) {
        onWhatsApp(number)
    }

    private fun onWhatsApp(whatsappNumber: String) {
        val url = "https://api.whatsapp.com/send?phone=$whatsappNumber"
        val manager = activity!!.packageManager
        try {
            // Throws NameNotFoundException when WhatsApp is not installed, which jumps to the
            // catch and shows the toast without opening the URL.
            manager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            // A null result means no app can handle the URL, and calling startActivity then would
            // throw ActivityNotFoundException.
            if (i.resolveActivity(manager) != null) {
                activity!!.startActivity(i)
            } else {
                Toast.makeText(activity!!, activity!!.resources.getString(R.string.whatsapp_not_install), Toast.LENGTH_SHORT).show()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Toast.makeText(activity!!, activity!!.resources.getString(R.string.whatsapp_not_install), Toast.LENGTH_SHORT).show()
            e.printStackTrace()
            return
        }

    }

    private fun sendSMS(phoneNo: String, msg: String) {
        try {
            val smsUri = Uri.parse("smsto:$phoneNo")
            // An smsto: URI with ACTION_SENDTO is handled only by messaging apps; callToHelp
            // always passes an empty body.
            val smsIntent = Intent(Intent.ACTION_SENDTO, smsUri)
            smsIntent.putExtra("sms_body", msg)
            activity!!.startActivity(smsIntent)
        } catch (e: Exception) {
            Toast.makeText(activity!!, R.string.sms_null, Toast.LENGTH_SHORT).show()
        }

    }

    private fun callUsingViber(dialNumber: String) {
        try {
            // Percent-encodes characters that are not allowed in a URI, so "+" becomes "%2B".
            val phoneNumber = Uri.encode(dialNumber)
            val viberIntent = Intent(Intent.ACTION_VIEW)
            // The explicit component makes startActivity throw when Viber is not installed, and
            // the catch then shows the toast.
            viberIntent.setClassName("com.viber.voip", "com.viber.voip.WelcomeActivity")
            viberIntent.data = Uri.parse("tel:$phoneNumber")
            activity!!.startActivity(viberIntent)
        } catch (e: Exception) {
            Toast.makeText(activity!!, R.string.viber_not_install, Toast.LENGTH_SHORT).show()
        }

    }


    private fun sendEmail(mail : String) {
        try {
            val uriEmail = Uri.fromParts("mailto", mail, null)
            val emailIntent = Intent(Intent.ACTION_SENDTO,uriEmail).apply {

                putExtra(Intent.EXTRA_SUBJECT, "")
                putExtra(Intent.EXTRA_TEXT, "")
            }
            // The chooser lets the user pick a mail app; any failure is silently ignored.
            activity!!.startActivity(Intent.createChooser(emailIntent, "Send email..."))
        } catch (e: Exception) {
        }
    }

    @SuppressLint("MissingPermission")
    private fun callUsingPhone(number: String) {
        // Stored in the field because onRequestPermissionsResult cannot get at this argument.
        phoneNumber = number
        val permission = ContextCompat.checkSelfPermission(activity!!,
                Manifest.permission.CALL_PHONE)

        if (permission != PackageManager.PERMISSION_GRANTED) {
            // Asked through the fragment so the result comes back to onRequestPermissionsResult below.
            requestPermissions(
                    arrayOf(Manifest.permission.CALL_PHONE),
                    MY_PERMISSIONS_REQUEST_CALL_PHONE)
        } else {
            callPhone(phoneNumber)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            MY_PERMISSIONS_REQUEST_CALL_PHONE -> {
                // grantResults is empty if the request was cancelled; if permission is denied,
                // nothing happens.
                if (grantResults.isNotEmpty()
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone(phoneNumber)
                }
                return
            }
        }
    }


    private fun callPhone(phoneNumber: String) {
        try {
            if (phoneNumber.isEmpty()) {
                return
            }
            val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNumber"))
            // ACTION_CALL dials straight away and needs CALL_PHONE, so the call starts only while
            // that permission is still granted.
            if (ActivityCompat.checkSelfPermission(activity!!,
                            Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                startActivity(intent)
            }

        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }

    }

    companion object {
        /**
         * Request code used to pick out this fragment's CALL_PHONE result in
         * onRequestPermissionsResult.
         */
        private const val MY_PERMISSIONS_REQUEST_CALL_PHONE = 1
    }

    override fun onResume() {
        super.onResume()
    }


}
