/*
 * Holds bank-account and transaction details, filled in one of three ways: through setters,
 * through fromJson from a JSON object, or through the XML constructor, which streams the text into
 * parseXML. parseXML copies the values of seven end tags into fields, and the date tag sets both
 * the raw date string and the numeric TransactionDate. compareTo orders records by the raw date
 * string, newest first, and toString turns the object back into JSON with Gson. Most String fields
 * start as empty strings, but date, TransactionId, BankPhone and the three
 * newBankNameBurmese-style fields start as null.
 */
package com.quarizo.oskzay.model.seltatra.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class BankDetailsModel implements Comparable<BankDetailsModel>, Serializable {

    /**
     * Tag names that parseXML compares against end tags, exactly and case-sensitively. It reads
     * transid, responsects, agentname, walletbalance, comments, amount and source.
     */
    final String TAG_AGENTCODE = "agentcode";
    final String TAG_AGENT_NAME = "agentname";
    final String TAG_SOURCE = "source";
    final String TAG_DESTINATION = "destination";
    final String TAG_AMOUNT = "amount";
    final String TAG_TRANSID = "transid";
    final String TAG_RESULTP_CODE = "resultcode";
    final String TAG_DESCRIPTION = "resultdescription";
    final String TAG_DATE = "responsects";
    final String TAG_WALLET_BALANCE = "walletbalance";
    final String TAG_COMMENTS = "comments";


    public String AccountName = "";
    public String AccountModel = "";
    public String Nrcno = "";
    public String AccountNumber = "";
    public String BankName = "";
    public String Branch = "";
    public String AccountType = "";
    public String BranchAddress = "";
    public String IDType = "";
    public String IDNo = "";
    public String BankPhoneNumber = "";
    public String BranchAddress2 = "";
    public String State = "";
    public String Township = "";
    /**
     * Primitive ids default to 0 when neither a setter nor fromJson supplies them.
     */
    public int BranchId;
    public int BankId;
    public String BankBurmeseName = "";
    public String BranchBurmeseName = "";
    public String BankState = "";
    public String BankTownship = "";
    public int Ostype;
    public int Otp;
    public String SimId = "";
    public String MsId = "";
    public String phonenumber = "";
    public int bankBranchId;
    /**
     * Milliseconds since the epoch. It stays 0 until set, so getTransactionDate then returns the
     * epoch instant.
     */
    public long TransactionDate;
    public String TransactionId;
    /**
     * Beneficiary's mobile number.
     */
    public String beneficiaryMobNumber = "";

    /**
     * Remarks or custom message.
     */
    public String Remarks = "";

    /**
     * Email address.
     */
    public String email_address = "";
    /**
     * Raw text from the responsects tag; compareTo parses this string, not TransactionDate.
     */
    private String date;
    /**
     * Flag that disables saving the record. Defaults to false.
     */
    boolean disableSave;
    public String Comments = "";
    private String BankPhone;
    public String Balance = "";

    public String PhoneNo = "";
    public String Amount = "";
    String TAG_RESPONSE_TYPE = "responsetype";
    String newBankNameBurmese, newTownshipBurmese, newDivisionBurmese;

    public BankDetailsModel() {
    }

    /**
     * Parses a complete XML response into a new model. Parser and IO errors propagate to the
     * caller, and fields absent from the XML keep their defaults.
     */
    public BankDetailsModel(String xml) throws XmlPullParserException, IOException {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        XmlPullParser xpp = factory.newPullParser();
        // With namespace processing off, getName returns tag names as written, including any
        // prefix, so prefixed tags do not match the TAG_ values.
        xpp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        // getBytes encodes with the platform default charset; the null encoding passed next lets
        // the parser work out the encoding from the bytes.
        InputStream stream = new ByteArrayInputStream(xml.getBytes());
        xpp.setInput(stream, null);
        parseXML(xpp);
        stream.close();
    }

    public String getBankPhoneNumber() {
        return BankPhoneNumber;
    }

    public void setBankPhoneNumber(String BankPhoneNumber) {
        this.BankPhoneNumber = BankPhoneNumber;
    }

    /**
     * Builds a new Date on each call, so changing the returned object does not affect this model.
     */
    public Date getTransactionDate() {
        return new Date(TransactionDate);
    }

    /**
     * Stores only the millisecond value; a null argument throws NullPointerException.
     */
    public void setTransactionDate(Date TransactionDate) {
        this.TransactionDate = TransactionDate.getTime();
    }

    public String getComments() {
        return Comments;
    }

    public void setComments(String comments) {
        Comments = comments;
    }

    public String getBalance() {
        return Balance;
    }

    public void setBalance(String balance) {
        Balance = balance;
    }

    public String getPhoneNo() {
        return PhoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        PhoneNo = phoneNo;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    /**
     * Walks parser events until END_DOCUMENT. text holds the last TEXT event seen since the latest
     * start tag, and each end tag whose name matches a known tag assigns that text to a field.
     */
    void parseXML(XmlPullParser parser) throws XmlPullParserException, IOException {
        int eventType = parser.getEventType();
        String text = "";
        while (eventType != XmlPullParser.END_DOCUMENT) {
            String name = parser.getName();
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    // Reset on every start tag, so an element with no text content yields an empty
                    // string; for example, an empty amount element sets Amount to "".
                    text = "";
                    break;
                case XmlPullParser.TEXT:
                    // Not cleared at end tags, so an enclosing element with no text of its own
                    // sees the text of its last inner element at its end tag.
                    text = parser.getText();
                    break;
                case XmlPullParser.END_TAG:

                    if (name.equals(TAG_TRANSID))
                        setTransactionId(text);
                    else if (name.equals(TAG_DATE)) {
                        // The raw string is kept even when the parse below fails, so getDate and
                        // compareTo still see it.
                        setDate(text);
                        try {
                            // Expects a two-digit day, an English month abbreviation and a
                            // four-digit year joined by hyphens, then a space and 24-hour time. On
                            // failure the stack trace is printed and TransactionDate keeps its
                            // previous value.
                            Date parsedDate = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.ENGLISH).parse(text);
                            setTransactionDate(parsedDate);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (name.equals(TAG_AGENT_NAME))
                        setAccountName(text);
                    else if (name.equals(TAG_WALLET_BALANCE))
                        setBalance(text);
                    else if (name.equals(TAG_COMMENTS)) {
                        /**
                         * Stores the comment text and keeps its last character
                         * as the account number.
                         */

                        setComments(text);
                        String bankInfo = text;
                        // Splitting on the empty pattern yields one element per character. For
                        // example, "ab12" gives a, b, 1 and 2, so AccountNumber becomes "2"; empty
                        // text gives a single empty element, so AccountNumber becomes "".
                        final String[] strings = bankInfo.split("");
                        setAccountNumber(strings[strings.length - 1]);
                    } else if (name.equals(TAG_AMOUNT))
                        setAmount(text);
                    else if (name.equals(TAG_SOURCE))
                        setPhoneNo(text);

                    break;

            }

            // next() also reports whitespace between tags as TEXT, which then replaces the current
            // text value.
            eventType = parser.next();
        }
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public void setTransactionId(String TransactionId) {
        this.TransactionId = TransactionId;
    }

    public String getNrcno() {
        return Nrcno;
    }

    public void setNrcno(String Nrcno) {
        this.Nrcno = Nrcno;
    }

    public String getAccountName() {
        return AccountName;
    }

    public void setAccountName(String AccountName) {
        this.AccountName = AccountName;
    }

    public String getAccountModel() {
        return AccountModel;
    }

    public void setAccountModel(String AccountModel) {
        this.AccountModel = AccountModel;
    }

    public String getBankPhone() {
        return BankPhone;
    }

    public void setBankPhone(String BankPhone) {
        this.BankPhone = BankPhone;
    }

    public String getIDType() {
        return IDType;
    }

    public void setIDType(String IDType) {
        this.IDType = IDType;
    }

    public String getAccountNumber() {
        return AccountNumber;
    }

    public void setAccountNumber(String AccountNumber) {
        this.AccountNumber = AccountNumber;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String BankName) {
        this.BankName = BankName;
    }

    public String getBranch() {
        return Branch;
    }

    public void setBranch(String Branch) {
        this.Branch = Branch;
    }

    public String getAccountType() {
        return AccountType;
    }

    public void setAccountType(String AccountType) {
        this.AccountType = AccountType;
    }

    public String getBranchAddress() {
        return BranchAddress;
    }

    public void setBranchAddress(String BranchAddress) {
        this.BranchAddress = BranchAddress;
    }

    public String getIDNo() {
        return IDNo;
    }

    public void setIDNo(String IDNo) {
        this.IDNo = IDNo;
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getTownship() {
        return Township;
    }

    public void setTownship(String Township) {
        this.Township = Township;
    }

    public String getBranchAddress2() {
        return BranchAddress2;
    }

    public void setBranchAddress2(String BranchAddress2) {
        this.BranchAddress2 = BranchAddress2;
    }

    public int getBranchId() {
        return BranchId;
    }

    public void setBranchId(int BranchId) {
        this.BranchId = BranchId;
    }

    public int getBankId() {
        return BankId;
    }

    public void setBankId(int BankId) {
        this.BankId = BankId;
    }

    public String getBankBurmeseName() {
        return BankBurmeseName;
    }

    public void setBankBurmeseName(String BankBurmeseName) {
        this.BankBurmeseName = BankBurmeseName;
    }

    public String getBranchBurmeseName() {
        return BranchBurmeseName;
    }

    public void setBranchBurmeseName(String BranchBurmeseName) {
        this.BranchBurmeseName = BranchBurmeseName;
    }

    public String getBankState() {
        return BankState;
    }

    public void setBankState(String BankState) {
        this.BankState = BankState;
    }

    public String getBankTownship() {
        return BankTownship;
    }

    public void setBankTownship(String BankTownship) {
        this.BankTownship = BankTownship;
    }

    public int getOstype() {
        return Ostype;
    }

    public void setOstype(int Ostype) {
        this.Ostype = Ostype;
    }

    public int getOtp() {
        return Otp;
    }

    public void setOtp(int Otp) {
        this.Otp = Otp;
    }

    public String getSimId() {
        return SimId;
    }

    public void setSimId(String SimId) {
        this.SimId = SimId;
    }

    public String getMsId() {
        return MsId;
    }

    public void setMsId(String MsId) {
        this.MsId = MsId;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public int getBankBranchId() {
        return bankBranchId;
    }

    public void setBankBranchId(int bankBranchId) {
        this.bankBranchId = bankBranchId;
    }

    /**
     * Missing keys give empty strings and zeros through optString and optInt. A null json throws
     * on the first call, which the catch turns into a printed stack trace and an all-default
     * model. Transaction fields, Remarks, the email address and the new Burmese name fields are
     * never read here.
     */
    public static BankDetailsModel fromJson(JSONObject json) {
        BankDetailsModel bankDetailsModel = new BankDetailsModel();
        try {


            // Deserialize json into object fields
            bankDetailsModel.setAccountName(json.optString("AccountName"));
            bankDetailsModel.setAccountModel(json.optString("AccountModel"));
            bankDetailsModel.setNrcno(json.optString("Nrcno"));
            bankDetailsModel.setAccountNumber(json.optString("AccountNumber"));
            bankDetailsModel.setBankName(json.optString("BankName"));
            bankDetailsModel.setBranch(json.optString("Branch"));
            bankDetailsModel.setAccountType(json.optString("AccountType"));
            bankDetailsModel.setBranchAddress(json.optString("BranchAddress"));
            bankDetailsModel.setIDType(json.optString("IDType"));
            bankDetailsModel.setIDNo(json.optString("IDNo"));
            bankDetailsModel.setBankPhoneNumber(json.optString("BankPhoneNumber"));
            bankDetailsModel.setBranchAddress2(json.optString("BranchAddress2"));
            bankDetailsModel.setState(json.optString("State"));
            bankDetailsModel.setTownship(json.optString("Township"));
            bankDetailsModel.setBranchId(json.optInt("BranchId"));
            bankDetailsModel.setBankId(json.optInt("BankId"));
            bankDetailsModel.setBankBurmeseName(json.optString("BankBurmeseName"));
            bankDetailsModel.setBranchBurmeseName(json.optString("BranchBurmeseName"));
            bankDetailsModel.setBankState(json.optString("BankState"));
            bankDetailsModel.setBankTownship(json.optString("BankTownship"));
            // BankPhone and BankPhoneNumber are separate fields filled from separate keys.
            bankDetailsModel.setBankPhone(json.optString("BankPhone"));
            bankDetailsModel.setSimId(json.optString("SimId"));
            bankDetailsModel.setMsId(json.optString("MsId"));
            bankDetailsModel.setOstype(json.optInt("Ostype"));
            bankDetailsModel.setOtp(json.optInt("Otp"));
            bankDetailsModel.setPhonenumber(json.optString("phonenumber"));
            bankDetailsModel.setBankBranchId(json.optInt("bankBranchId"));


        } catch (Exception e) {
            e.printStackTrace();
        }
        // Return new object
        return bankDetailsModel;
    }

    public String getBeneficiaryMobNumber() {
        return beneficiaryMobNumber;
    }

    public void setBeneficiaryMobNumber(String beneficiaryMobNumber) {
        this.beneficiaryMobNumber = beneficiaryMobNumber;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String Remarks) {
        this.Remarks = Remarks;
    }


    public String getEmailAddress() {
        return email_address;
    }

    public void setEmailAddress(String email_address) {
        this.email_address = email_address;
    }


    public boolean isDisableSave() {
        return disableSave;
    }

    public void setDisableSave(boolean disableSave) {
        this.disableSave = disableSave;
    }

    @Override
    public int compareTo(BankDetailsModel bankDetailsModel) {
        // Uses the same pattern as parseXML, so any date string that parseXML accepted compares by
        // its actual instant.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.ENGLISH);
        Date date1 = null, date2 = null;
        try {
            // A null or unparseable date leaves date1 null: parse throws on null input and the
            // empty catch swallows it.
            date1 = simpleDateFormat.parse(getDate());
        } catch (Exception e) {

        }
        try {
            date2 = simpleDateFormat.parse(bankDetailsModel.getDate());
        } catch (Exception e) {

        }
        // Reversing the comparison sorts newest first: if this record's date is later,
        // date2.compareTo(date1) is negative and this record comes first.
        if (date1 != null && date2 != null) {
            return date2.compareTo(date1);
        } else if (date1 == null && date2 == null) {
            // Two records without a parseable date compare equal, and an undated record sorts
            // after every dated one.
            return 0;
        } else return date1 == null ? 1 : -1;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public String toString() {
        // Gson writes every non-static, non-transient field, so the output also includes the TAG_
        // strings and disableSave; a new Gson is built on each call.
        Gson gson = new GsonBuilder().create();
        return gson.toJson(this, BankDetailsModel.class);

    }


    public String getNewBankNameBurmese() {
        return newBankNameBurmese;
    }

    public void setNewBankNameBurmese(String newBankNameBurmese) {
        this.newBankNameBurmese = newBankNameBurmese;
    }

    public String getNewTownshipBurmese() {
        return newTownshipBurmese;
    }

    public void setNewTownshipBurmese(String newTownshipBurmese) {
        this.newTownshipBurmese = newTownshipBurmese;
    }

    public String getNewDivisionBurmese() {
        return newDivisionBurmese;
    }

    public void setNewDivisionBurmese(String newDivisionBurmese) {
        this.newDivisionBurmese = newDivisionBurmese;
    }
}
