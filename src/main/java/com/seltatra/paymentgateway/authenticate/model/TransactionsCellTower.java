/*
 * Serializable holder for one cell tower and Wi-Fi reading: MCC, MNC, LAC, signal strength, SSID
 * and MAC, all as strings. The fields are public and also have getters and setters, so both routes
 * reach the same values.
 */
package com.seltatra.paymentgateway.authenticate.model;

import java.io.Serializable;

public class TransactionsCellTower implements Serializable

{
    /**
     * Mcc and Mnc default to "00" rather than "", so an unset code reads as "00" while the other
     * fields read as empty.
     */
    public String Mcc = "00";
        public String Mnc = "00";
        public String Lac = "" ;
        /**
         * Kept as text; no numeric parsing or range check is done on signal strength here.
         */
        public String SignalStrength = "";
        public String Ssid = "" ;
        public String Mac = "";
        public TransactionsCellTower() {

        }

        public String getSignalStrength() {
                return SignalStrength;
        }

        public void setSignalStrength(String signalStrength) {
                this.SignalStrength = signalStrength;
        }

        public String getLac() {
                return Lac;
        }

        public void setLac(String lac) {
                Lac = lac;
        }

        public String getMac() {
                return Mac;
        }

        public void setMac(String mac) {
                Mac = mac;
        }

        public String getMcc() {
                return Mcc;
        }

        public void setMcc(String mcc) {
                Mcc = mcc;
        }

        public String getMnc() {
                return Mnc;
        }

        public void setMnc(String mnc) {
                Mnc = mnc;
        }

        public String getSsid() {
                return Ssid;
        }

        public void setSsid(String ssid) {
                Ssid = ssid;
        }
}
