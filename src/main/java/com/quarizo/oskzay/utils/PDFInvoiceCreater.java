/*
 * Builds a PDF invoice for one payment in a folder on external storage and tells the user by toast
 * whether it was created. A single static entry point reads the payment's orders, resets the cart
 * counter and checks the phone-state permission. It then writes, in this order: watermarks and a
 * stamp under the first page, a logo and title, an invoice header, the seller and shipping
 * addresses, one row per ordered item, and the sub-total, tax, shipping, discount and total rows.
 * The language preference chooses the font that getChunk uses for product names and the address,
 * so getChunk depends on getInstance having set customFont first.
 */
package com.quarizo.oskzay.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.LineSeparator;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.OrdersModel;
import com.quarizo.oskzay.model.PDFProductItem;
import com.quarizo.oskzay.model.PaymentResponseModel;
import com.quarizo.oskzay.service.PreferenceService;
import com.quarizo.oskzay.ui.activity.MainActivity;
import com.quarizo.oskzay.ui.fragment.Utility;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Static helper with no instances; its state lives in static fields that every call shares, and
 * each call resets only the fields it needs.
 */
public class PDFInvoiceCreater {

    /**
     * Chosen on each call from the language preference and read by getChunk, so its value always
     * comes from the most recent getInstance call.
     */
    private static BaseFont customFont;
    /**
     * Static so the finally block can close it; getInstance sets it to null at the start of each
     * call before creating a new one.
     */
    private static Document document;
    /**
     * Increased by the size of each order's item list; it is never reset in this class, so it
     * keeps growing across calls.
     */
    private static int Total_item;
    /**
     * Id of the order whose first item row was written last, used to print the order number once
     * per order; reset to "0" before the item loop.
     */
    private static String itemorderId = "0";

    /**
     * Builds and saves the invoice. The orders list must be non-empty, mActivity must be a
     * MainActivity and its location must be non-null, because the first order and the location are
     * read without checks. Without READ_PHONE_STATE it returns before writing anything.
     * IOException and DocumentException are caught and reported by toast, but other runtime
     * exceptions reach the caller after the document is closed.
     */
    @SuppressLint("HardwareIds,SimpleDateFormat")
    public static void getInstance(PaymentResponseModel paymentResponseModel, FragmentActivity mActivity) {

        // The first order supplies the file name, creation time, pickup flag, sub-total and tax;
        // every order supplies item rows.
        List<OrdersModel> ordersModelList = paymentResponseModel.getOrders();

        // The folder is named after the app-name string resource, and mkdir creates only this last
        // path segment.
        File folder = new File(Environment.getExternalStorageDirectory() + File.separator + mActivity.getResources().getString(R.string.kitchen_app_name) + File.separator);
        if (!folder.exists()) {
            folder.mkdir();
        }


        // Runs before the permission check and before any PDF work, so the cart counter is cleared
        // even when no invoice is produced.
        Utility.setCartCounter(0);


        TelephonyManager telephonyManager = (TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE);
        // Missing permission returns silently, with no toast and no file, although the folder and
        // the cart counter have already been changed.
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        String deviceId = null;
        if (telephonyManager != null) {
            // The device id goes only into the stamp text below; when no telephony service exists
            // it stays null and prints as "null".
            deviceId = AppUtils.getDeviceId(mActivity);
        }
        // This cast requires the caller to be a MainActivity, and the location must already be set
        // because it is dereferenced on the next line.
        Location location = ((MainActivity) mActivity).getmLocation();
        String latitude = String.valueOf(location.getLatitude());
        String longitude = String.valueOf(location.getLongitude());

        // The file name is the first order's custom order number, a hyphen and its raw creation
        // string, followed by ".pdf". An empty orders list throws IndexOutOfBoundsException here.
        File file = new File(folder + "/" + (ordersModelList.get(0).getCustomOrderNumber()) + "-" + (ordersModelList.get(0).getCreatedOn()) + ".pdf");

        // Removes a previous invoice with the same name so the new one replaces it.
        if (file.exists())
            file.delete();

        // Clearing the shared static before the try matters. If font loading fails, the finally
        // block would otherwise close the previous call's document instead of doing nothing.
        document = null;
        try {
            // "mm" picks unicodeone.ttf and any other value picks zawgyione.ttf. Both are embedded
            // with IDENTITY_H encoding, so getChunk can render characters outside single-byte
            // encodings.
            if (PreferenceService.getInstance().GetPreferenceValue(PreferenceService.CURRENT_LANGUAGE).equalsIgnoreCase("mm")) {
                customFont = BaseFont.createFont("res/font/unicodeone.ttf", BaseFont.IDENTITY_H, true);
            } else {
                customFont = BaseFont.createFont("res/font/zawgyione.ttf", BaseFont.IDENTITY_H, true);

            }
            document = new Document();

            // Uses the same path as file; opening the FileOutputStream creates the file that was
            // deleted above.
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(folder + "/" + (ordersModelList.get(0).getCustomOrderNumber()) + "-" + (ordersModelList.get(0).getCreatedOn()) + ".pdf"));

            // The writer must be attached before open; content can be added only after open.
            document.open();
            document.setPageSize(PageSize.A4);
            document.addCreationDate();

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            document.addCreator(mActivity.getString(R.string.kitchen_app_name) + " Limited");
            // Styles
            String path = "assets/fonts/arial.ttf";
            // Every fixed label and amount on the invoice uses this font. Only getChunk text uses
            // customFont.
            BaseFont bf = BaseFont.createFont(path, "UTF-8", true);

            // Content drawn under the page lies beneath everything added later. Because it is
            // drawn once, right after open, it lands on the first page only.
            PdfContentByte cb = writer.getDirectContentUnder();
            // The first of three watermark copies of the app name. Each is 44 pt Times, rotated 58
            // degrees and drawn in black with alpha 44 of 255, so it is faint. The anchors run up
            // the page diagonally: left-aligned at (120,100), centred at (339,450) and
            // right-aligned at (560,750).
            ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(" " + mActivity.getString(R.string.kitchen_app_name), new com.itextpdf.text.Font(com.itextpdf.text.Font.FontFamily.TIMES_ROMAN, 44, com.itextpdf.text.Font.NORMAL, new BaseColor(0, 0, 0, 44))), 120f, 100f, 58f);

            ColumnText.showTextAligned(cb, Element.ALIGN_CENTER, new Phrase(" " + mActivity.getString(R.string.kitchen_app_name), new com.itextpdf.text.Font(com.itextpdf.text.Font.FontFamily.TIMES_ROMAN, 44, com.itextpdf.text.Font.NORMAL, new BaseColor(0, 0, 0, 44))), 339f, 450f, 58f);

            ColumnText.showTextAligned(cb, Element.ALIGN_RIGHT, new Phrase(" " + mActivity.getString(R.string.kitchen_app_name), new com.itextpdf.text.Font(com.itextpdf.text.Font.FontFamily.TIMES_ROMAN, 44, com.itextpdf.text.Font.NORMAL, new BaseColor(0, 0, 0, 44))), 560f, 750f, 58f);

            // Draws a stamp running vertically up the left margin at x 27, rotated 90 degrees. It
            // holds the raw creation string, the latitude, the longitude and the device id, in
            // black with alpha 61.
            ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase((ordersModelList.get(0).getCreatedOn()) + "   Latitude :" + latitude + "  Longitude :" + longitude + " Device id :" + deviceId, new com.itextpdf.text.Font(com.itextpdf.text.Font.FontFamily.TIMES_ROMAN, 14, com.itextpdf.text.Font.NORMAL, new BaseColor(0, 0, 0, 61))), 27f, 200f, 90f);


            //Line separator
            LineSeparator lineSeparator = new LineSeparator();
            lineSeparator.setLineColor(new BaseColor(0, 0, 0, 68));

            //Set Logo
            Drawable d = mActivity.getResources().getDrawable(R.mipmap.app_icon_new);
            // The cast requires this mipmap to resolve to a BitmapDrawable; a vector or other
            // drawable type would throw ClassCastException.
            BitmapDrawable bitDw = ((BitmapDrawable) d);
            Bitmap bmp = bitDw.getBitmap();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so Android ignores the quality argument of 95; the bytes are only a
            // carrier for Image.getInstance.
            bmp.compress(Bitmap.CompressFormat.PNG, 95, stream);
            Image img = Image.getInstance(stream.toByteArray());

            // Forces the image to 92 by 52 points regardless of its own aspect ratio.
            img.scaleAbsolute(92, 52);
            // Align Center
            img.setAlignment(Element.ALIGN_CENTER);

            document.add(img);


            com.itextpdf.text.Font f = new com.itextpdf.text.Font(bf, 20f, com.itextpdf.text.Font.NORMAL, BaseColor.BLACK);
            Chunk mChunkHeader = new Chunk(" " + mActivity.getString(R.string.kitchen_app_name), f);
            Paragraph mParaHeader = new Paragraph(mChunkHeader);
            // 1 is Element.ALIGN_CENTER.
            mParaHeader.setAlignment(1);
            mParaHeader.setPaddingTop(50);
            document.add(mParaHeader);

            // Header table
            PdfPTable table = new PdfPTable(new float[]{2, 3, 3});
            table.setHorizontalAlignment(0);
            table.setWidthPercentage(90);

            com.itextpdf.text.Font mFontr = new com.itextpdf.text.Font(bf, 12, com.itextpdf.text.Font.NORMAL, BaseColor.BLACK);
            PdfPCell mHeadCellOne = new PdfPCell(new Paragraph("Invoice", mFontr));
            mHeadCellOne.setBorder(0);
            mHeadCellOne.setPadding(5);
            mHeadCellOne.setPaddingTop(10);
            mHeadCellOne.setVerticalAlignment(0);
            table.addCell(mHeadCellOne);


            com.itextpdf.text.Font mFonttwo = new com.itextpdf.text.Font(bf, 8, com.itextpdf.text.Font.NORMAL, BaseColor.BLACK);


            // Starts as the raw server string so that, if parsing fails, the header shows it
            // unchanged.
            String orderDate = ordersModelList.get(0).getCreatedOn();

            try {
                SimpleDateFormat oldFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
                SimpleDateFormat newFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.ENGLISH);
                // Parses with the input pattern, formats and parses again, which yields the same
                // Date, then formats with a 12-hour clock and an English AM/PM marker. A string
                // that does not match the input pattern throws ParseException, and the catch below
                // keeps the raw text.
                String inputDateStr = newFormat.format(oldFormat.parse(oldFormat.format(oldFormat.parse(orderDate))));
                orderDate = inputDateStr;
            } catch (Exception e) {
                e.printStackTrace();
            }


            PdfPCell mHeadCellTwo = new PdfPCell(new Paragraph("Order Date : " + orderDate, mFonttwo));
            mHeadCellTwo.setBorder(0);
            mHeadCellTwo.setPadding(5);
            mHeadCellTwo.setPaddingTop(10);
            mHeadCellTwo.setVerticalAlignment(0);
            table.addCell(mHeadCellTwo);


            // The invoice number is the payment's reference number, not an order number.
            PdfPCell mHeadCellThree = new PdfPCell(new Paragraph("Invoice NO : " + paymentResponseModel.getReferenceNumber(), mFonttwo));
            mHeadCellThree.setBorder(0);
            mHeadCellThree.setPadding(5);
            mHeadCellThree.setPaddingTop(10);
            mHeadCellThree.setVerticalAlignment(0);
            table.addCell(mHeadCellThree);

            document.add(table);


            //2  Table
            com.itextpdf.text.Font mFontrSold = new com.itextpdf.text.Font(bf, 12, com.itextpdf.text.Font.NORMAL, BaseColor.BLACK);
            // Locked at 500 points, the relative widths 3:4:3 become 150, 200 and 150 points; the
            // empty middle cell only spaces the two headings apart.
            PdfPTable ordertable = new PdfPTable(new float[]{3, 4, 3});
            ordertable.setWidthPercentage(100);
            ordertable.setTotalWidth(500);
            ordertable.setPaddingTop(10);
            ordertable.setLockedWidth(true);
            ordertable.setHorizontalAlignment(0);

            PdfPCell mSoldcellOne = new PdfPCell(new Paragraph("Sold By", mFontrSold));
            mSoldcellOne.setBorder(0);
            mSoldcellOne.setPaddingTop(10);
            ordertable.addCell(mSoldcellOne);

            PdfPCell mSoldcellTwo = new PdfPCell(new Paragraph(""));
            mSoldcellTwo.setBorder(0);
            ordertable.addCell(mSoldcellTwo);

            // A first order marked pickup-in-store gets the "Pickup Address" heading, and any
            // other order gets "Shipping Address". In both cases the address text below comes from
            // getShippingAddress.
            if (ordersModelList.get(0) != null && ordersModelList.get(0).getPickUpInStore()) {


                PdfPCell mSoldcellThree = new PdfPCell(new Paragraph("Pickup Address", mFontrSold));
                mSoldcellThree.setBorder(0);
                mSoldcellThree.setPaddingTop(10);

                ordertable.addCell(mSoldcellThree);
                document.add(ordertable);

            } else {
                PdfPCell mSoldcellThree = new PdfPCell(new Paragraph("Shipping Address", mFontrSold));
                mSoldcellThree.setBorder(0);
                mSoldcellThree.setPaddingTop(10);

                ordertable.addCell(mSoldcellThree);
                document.add(ordertable);

            }


            //3  Table Order
            com.itextpdf.text.Font mFonSoldr = new com.itextpdf.text.Font(bf, 10, com.itextpdf.text.Font.NORMAL, BaseColor.BLACK);
            // Uses the same 3:4:3 widths and 500-point locked width as the headings table, so each
            // address sits under its heading.
            PdfPTable orderdetailstable = new PdfPTable(new float[]{3, 4, 3});
            orderdetailstable.setTotalWidth(500);
            orderdetailstable.setWidthPercentage(100);
            orderdetailstable.setPaddingTop(5);
            orderdetailstable.setLockedWidth(true);
            orderdetailstable.setHorizontalAlignment(0);

            // The seller block is fixed text apart from the app name; nothing is read from the
            // payment.
            PdfPCell mSoldcellsubOne = new PdfPCell(new Paragraph(" " + mActivity.getString(R.string.kitchen_app_name) + " \n  No.(100) , Example Street, \n Sample Township , Sample City , \n Sample Country.", mFonSoldr));
            mSoldcellsubOne.setBorder(0);
            mSoldcellsubOne.setPaddingBottom(10);
            orderdetailstable.addCell(mSoldcellsubOne);

            PdfPCell mSoldcellsubTwo = new PdfPCell(new Paragraph(""));
            mSoldcellsubTwo.setBorder(0);
            orderdetailstable.addCell(mSoldcellsubTwo);

            // getShippingAddress must be non-null. Every literal "null" substring is deleted, so
            // "null, Main St" becomes ", Main St".
            String shipping_address = paymentResponseModel.getShippingAddress().replace("null", "");


            // Unlike the other cells, which use bf, this text goes through getChunk, so it uses
            // the language-dependent customFont at 10 pt.
            PdfPCell mSoldcellsubThree = new PdfPCell(new Phrase(getChunk(shipping_address, 10)));
            mSoldcellsubThree.setBorder(0);
            mSoldcellsubThree.setPaddingBottom(10);
            orderdetailstable.addCell(mSoldcellsubThree);


            document.add(orderdetailstable);


            //4 Order Table Heading.
            com.itextpdf.text.Font mFontItemTitle = new com.itextpdf.text.Font(bf, 12, com.itextpdf.text.Font.NORMAL, BaseColor.BLACK);
            // Five equal relative widths give each column one fifth of the table width. Each item
            // row below uses the same array, so the columns line up.
            float[] columnWidthsnew = {250, 250, 250, 250, 250};

            PdfPTable orderitemheading = new PdfPTable(columnWidthsnew);
            orderitemheading.setHorizontalAlignment(0);
            orderitemheading.setWidthPercentage(100);
            orderitemheading.setSpacingBefore(0f);
            orderitemheading.setSpacingAfter(0f);
            orderitemheading.setTotalWidth(500);

            PdfPCell mItemOrderOne = new PdfPCell(new Paragraph("Order NO", mFontItemTitle));
            // The first heading cell has top, bottom and left borders, the middle cells top and
            // bottom, and the last cell top, bottom and right, so together they draw one closed
            // box around the heading row.
            mItemOrderOne.setBorder(Rectangle.TOP | Rectangle.BOTTOM | Rectangle.LEFT);
            mItemOrderOne.setHorizontalAlignment(Element.ALIGN_CENTER);
            mItemOrderOne.setUseVariableBorders(true);
            mItemOrderOne.setBorderColorTop(BaseColor.BLACK);
            mItemOrderOne.setBorderColorRight(BaseColor.BLACK);
            mItemOrderOne.setBorderColorBottom(BaseColor.BLACK);
            mItemOrderOne.setBorderColorLeft(BaseColor.BLACK);
            orderitemheading.addCell(mItemOrderOne);

            PdfPCell mItemOrderOneSecond = new PdfPCell(new Paragraph("Product", mFontItemTitle));
            mItemOrderOneSecond.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
            mItemOrderOneSecond.setUseVariableBorders(true);
            mItemOrderOneSecond.setBorderColorTop(BaseColor.BLACK);
            mItemOrderOneSecond.setBorderColorRight(BaseColor.BLACK);
            mItemOrderOneSecond.setBorderColorBottom(BaseColor.BLACK);
            mItemOrderOneSecond.setBorderColorLeft(BaseColor.BLACK);
            mItemOrderOneSecond.setHorizontalAlignment(Element.ALIGN_CENTER);
            orderitemheading.addCell(mItemOrderOneSecond);

            PdfPCell mItemOrderOneThree = new PdfPCell(new Paragraph("Quantity", mFontItemTitle));
            mItemOrderOneThree.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
            mItemOrderOneThree.setUseVariableBorders(true);
            mItemOrderOneThree.setBorderColorTop(BaseColor.BLACK);
            mItemOrderOneThree.setBorderColorRight(BaseColor.BLACK);
            mItemOrderOneThree.setBorderColorBottom(BaseColor.BLACK);
            mItemOrderOneThree.setBorderColorLeft(BaseColor.BLACK);
            mItemOrderOneThree.setHorizontalAlignment(Element.ALIGN_CENTER);
            orderitemheading.addCell(mItemOrderOneThree);


            PdfPCell mItemOrderOneFourth = new PdfPCell(new Paragraph("Product \n Amount", mFontItemTitle));
            mItemOrderOneFourth.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
            mItemOrderOneFourth.setUseVariableBorders(true);
            mItemOrderOneFourth.setBorderColorTop(BaseColor.BLACK);
            mItemOrderOneFourth.setBorderColorRight(BaseColor.BLACK);
            mItemOrderOneFourth.setBorderColorBottom(BaseColor.BLACK);
            mItemOrderOneFourth.setBorderColorLeft(BaseColor.BLACK);
            mItemOrderOneFourth.setHorizontalAlignment(Element.ALIGN_CENTER);
            orderitemheading.addCell(mItemOrderOneFourth);

            PdfPCell mItemOrderOneFiveth = new PdfPCell(new Paragraph("Total", mFontItemTitle));
            mItemOrderOneFiveth.setBorder(Rectangle.TOP | Rectangle.BOTTOM | Rectangle.RIGHT);
            mItemOrderOneFiveth.setUseVariableBorders(true);
            mItemOrderOneFiveth.setBorderColorTop(BaseColor.BLACK);
            mItemOrderOneFiveth.setBorderColorRight(BaseColor.BLACK);
            mItemOrderOneFiveth.setBorderColorBottom(BaseColor.BLACK);
            mItemOrderOneFiveth.setBorderColorLeft(BaseColor.BLACK);
            mItemOrderOneFiveth.setHorizontalAlignment(Element.ALIGN_CENTER);
            orderitemheading.addCell(mItemOrderOneFiveth);

            document.add(orderitemheading);


            /*
             * Item List.
             */

            int totalQuantity = 0;
            itemorderId = "0";
            // Orders are written in list order, and all items of one order are written together.
            for (int i = 0; i < ordersModelList.size(); i++) {

                // A null item list writes no rows for that order and adds nothing to the quantity
                // total.
                List<PDFProductItem> itemList = ordersModelList.get(i).getItems();

                if (itemList != null)
                    Total_item = Total_item + itemList.size();

                if (itemList != null) {
                    for (int j = 0; j < itemList.size(); j++) {


                        com.itextpdf.text.Font mOderItemList = new com.itextpdf.text.Font(bf, 8, com.itextpdf.text.Font.NORMAL, BaseColor.BLACK);

                        float[] columnWidthsss = {250, 250, 250, 250, 250};
                        // Each item is a separate one-row table added straight to the document,
                        // with the same five equal columns as the heading row.
                        PdfPTable orderlist = new PdfPTable(columnWidthsss);

                        orderlist.setHorizontalAlignment(0);
                        orderlist.setWidthPercentage(100);
                        orderlist.setSpacingBefore(0f);
                        orderlist.setSpacingAfter(0f);
                        orderlist.setTotalWidth(500);
                        orderlist.setPaddingTop(50);


                        // Quantity must be a plain integer string. A NumberFormatException is not
                        // caught by the handlers below, so it leaves the method after
                        // document.close() runs in the finally block.
                        int orderQuantity = Integer.parseInt(itemList.get(j).getQuantity());
                        // Sums quantities across all orders for the TOTAL QUANTITY row; unit
                        // prices are not summed anywhere.
                        totalQuantity = totalQuantity + orderQuantity;


                        // The order number is shown only on the first row of each order
                        if (!itemorderId.equals(String.valueOf(ordersModelList.get(i).getId()))) {


                            // An order whose id converts to "0" matches the reset value of
                            // itemorderId. Its first row therefore shows ",," instead of the order
                            // number, and so does every later row of that order.
                            PdfPCell mItemListOne = new PdfPCell(new Paragraph(String.valueOf(ordersModelList.get(i).getCustomOrderNumber()), mOderItemList));
                            mItemListOne.setBorder(Rectangle.LEFT);
                            mItemListOne.setHorizontalAlignment(Element.ALIGN_CENTER);
                            mItemListOne.setUseVariableBorders(true);
                            mItemListOne.setBorderColorTop(BaseColor.BLACK);
                            mItemListOne.setBorderColorRight(BaseColor.BLACK);
                            mItemListOne.setBorderColorBottom(BaseColor.BLACK);
                            mItemListOne.setBorderColorLeft(BaseColor.BLACK);
                            mItemListOne.setPaddingBottom(10);
                            mItemListOne.setPaddingTop(20);
                            orderlist.addCell(mItemListOne);
                            // Storing the id here makes the order's later items take the ",,"
                            // branch.
                            itemorderId = String.valueOf(ordersModelList.get(i).getId());

                            // The product name goes through getChunk at 8 pt, so it uses the
                            // language font, while quantity and prices use bf.
                            PdfPCell mItemListOneSecond = new PdfPCell(new Phrase(getChunk(String.valueOf(itemList.get(j).getProductName()), 8)));
                            mItemListOneSecond.setPaddingTop(20);
                            mItemListOneSecond.setPaddingBottom(10);
                            mItemListOneSecond.setUseVariableBorders(true);
                            mItemListOneSecond.setBorderColorTop(BaseColor.BLACK);
                            mItemListOneSecond.setBorderColorRight(BaseColor.BLACK);
                            mItemListOneSecond.setBorderColorBottom(BaseColor.BLACK);
                            mItemListOneSecond.setBorderColorLeft(BaseColor.BLACK);
                            mItemListOneSecond.setHorizontalAlignment(Element.ALIGN_CENTER);
                            // setBorder(0) comes after the colour calls and turns every border
                            // off. The middle cells are therefore borderless, and only the first
                            // cell's left line and the last cell's right line continue the heading
                            // box downward.
                            mItemListOneSecond.setBorder(0);
                            orderlist.addCell(mItemListOneSecond);

                            PdfPCell mItemListOneThree = new PdfPCell(new Paragraph(String.valueOf(itemList.get(j).getQuantity()), mOderItemList));
                            mItemListOneThree.setPaddingTop(20);
                            mItemListOneThree.setPaddingBottom(10);
                            mItemListOneThree.setUseVariableBorders(true);
                            mItemListOneThree.setBorderColorTop(BaseColor.BLACK);
                            mItemListOneThree.setBorderColorRight(BaseColor.BLACK);
                            mItemListOneThree.setBorderColorBottom(BaseColor.BLACK);
                            mItemListOneThree.setBorderColorLeft(BaseColor.BLACK);
                            mItemListOneThree.setHorizontalAlignment(Element.ALIGN_CENTER);
                            mItemListOneThree.setBorder(0);
                            orderlist.addCell(mItemListOneThree);


                            // Unit price and sub-total are printed with String.valueOf, exactly as
                            // the model returns them, with no formatting.
                            PdfPCell mItemListOneFourth = new PdfPCell(new Paragraph(String.valueOf(itemList.get(j).getUnitPrice()), mOderItemList));
                            mItemListOneFourth.setPaddingTop(20);
                            mItemListOneFourth.setPaddingBottom(10);
                            mItemListOneFourth.setUseVariableBorders(true);
                            mItemListOneFourth.setBorderColorTop(BaseColor.BLACK);
                            mItemListOneFourth.setBorderColorRight(BaseColor.BLACK);
                            mItemListOneFourth.setBorderColorBottom(BaseColor.BLACK);
                            mItemListOneFourth.setBorderColorLeft(BaseColor.BLACK);
                            mItemListOneFourth.setHorizontalAlignment(Element.ALIGN_CENTER);
                            mItemListOneFourth.setBorder(0);
                            orderlist.addCell(mItemListOneFourth);

                            PdfPCell mItemListOneFiveth = new PdfPCell(new Paragraph(String.valueOf(itemList.get(j).getSubTotal()), mOderItemList));
                            mItemListOneFiveth.setPaddingTop(20);
                            mItemListOneFiveth.setPaddingBottom(10);
                            // Only the right border is kept, so the box's right edge continues
                            // through each row. No row has a bottom line, so the box stays open
                            // until the sub-total row.
                            mItemListOneFiveth.setBorder(Rectangle.RIGHT);
                            mItemListOneFiveth.setUseVariableBorders(true);
                            mItemListOneFiveth.setBorderColorTop(BaseColor.BLACK);
                            mItemListOneFiveth.setBorderColorRight(BaseColor.BLACK);
                            mItemListOneFiveth.setBorderColorBottom(BaseColor.BLACK);
                            mItemListOneFiveth.setBorderColorLeft(BaseColor.BLACK);
                            mItemListOneFiveth.setHorizontalAlignment(Element.ALIGN_CENTER);
                            orderlist.addCell(mItemListOneFiveth);


                            document.add(orderlist);

                        } else {

                            // Later rows of the same order show ",," as a ditto mark. These rows
                            // get no extra padding, so they sit closer together than an order's
                            // first row.
                            PdfPCell mItemListOne = new PdfPCell(new Paragraph(",,", mOderItemList));
                            mItemListOne.setBorder(Rectangle.LEFT);
                            mItemListOne.setHorizontalAlignment(Element.ALIGN_CENTER);
                            mItemListOne.setUseVariableBorders(true);
                            mItemListOne.setBorderColorTop(BaseColor.BLACK);
                            mItemListOne.setBorderColorRight(BaseColor.BLACK);
                            mItemListOne.setBorderColorBottom(BaseColor.BLACK);
                            mItemListOne.setBorderColorLeft(BaseColor.BLACK);
                            orderlist.addCell(mItemListOne);


                            PdfPCell mItemListOneSecond = new PdfPCell(new Phrase(getChunk(String.valueOf(itemList.get(j).getProductName()), 8)));
                            mItemListOneSecond.setHorizontalAlignment(Element.ALIGN_CENTER);
                            mItemListOneSecond.setUseVariableBorders(true);
                            mItemListOneSecond.setBorderColorTop(BaseColor.BLACK);
                            mItemListOneSecond.setBorderColorRight(BaseColor.BLACK);
                            mItemListOneSecond.setBorderColorBottom(BaseColor.BLACK);
                            mItemListOneSecond.setBorderColorLeft(BaseColor.BLACK);
                            mItemListOneSecond.setBorder(0);
                            orderlist.addCell(mItemListOneSecond);


                            PdfPCell mItemListOneThree = new PdfPCell(new Paragraph(String.valueOf(itemList.get(j).getQuantity()), mOderItemList));
                            mItemListOneThree.setHorizontalAlignment(Element.ALIGN_CENTER);
                            mItemListOneThree.setUseVariableBorders(true);
                            mItemListOneThree.setBorderColorTop(BaseColor.BLACK);
                            mItemListOneThree.setBorderColorRight(BaseColor.BLACK);
                            mItemListOneThree.setBorderColorBottom(BaseColor.BLACK);
                            mItemListOneThree.setBorderColorLeft(BaseColor.BLACK);
                            mItemListOneThree.setBorder(0);
                            orderlist.addCell(mItemListOneThree);


                            PdfPCell mItemListOneFourth = new PdfPCell(new Paragraph(String.valueOf(itemList.get(j).getUnitPrice()), mOderItemList));
                            mItemListOneFourth.setHorizontalAlignment(Element.ALIGN_CENTER);
                            mItemListOneFourth.setUseVariableBorders(true);
                            mItemListOneFourth.setBorderColorTop(BaseColor.BLACK);
                            mItemListOneFourth.setBorderColorRight(BaseColor.BLACK);
                            mItemListOneFourth.setBorderColorBottom(BaseColor.BLACK);
                            mItemListOneFourth.setBorderColorLeft(BaseColor.BLACK);
                            mItemListOneFourth.setBorder(0);
                            orderlist.addCell(mItemListOneFourth);

                            PdfPCell mItemListOneFiveth = new PdfPCell(new Paragraph(String.valueOf(itemList.get(j).getSubTotal()), mOderItemList));
                            mItemListOneFiveth.setBorder(Rectangle.RIGHT);
                            mItemListOneFiveth.setUseVariableBorders(true);
                            mItemListOneFiveth.setBorderColorTop(BaseColor.BLACK);
                            mItemListOneFiveth.setBorderColorRight(BaseColor.BLACK);
                            mItemListOneFiveth.setBorderColorBottom(BaseColor.BLACK);
                            mItemListOneFiveth.setBorderColorLeft(BaseColor.BLACK);
                            mItemListOneFiveth.setHorizontalAlignment(Element.ALIGN_CENTER);
                            orderlist.addCell(mItemListOneFiveth);

                            document.add(orderlist);
                        }

                    }
                }
            }


            // Sub-total
            com.itextpdf.text.Font mTotalFont = new com.itextpdf.text.Font(bf, 10, com.itextpdf.text.Font.NORMAL, BaseColor.BLACK);
            // Two equal halves; the left half is blank or holds the quantity total, and the right
            // half holds the amounts.
            float[] columnWidthtwo = {250, 250};
            PdfPTable tableItemListone = new PdfPTable(columnWidthtwo);
            tableItemListone.setHorizontalAlignment(0);
            tableItemListone.setWidthPercentage(100);
            tableItemListone.setSpacingBefore(0f);
            tableItemListone.setSpacingAfter(0f);
            tableItemListone.setTotalWidth(500);

            PdfPCell mCellEmp = new PdfPCell(new Paragraph("", mTotalFont));
            // The top borders of this row's two cells draw the line under the last item row, which
            // has no bottom border of its own.
            mCellEmp.setBorder(Rectangle.TOP | Rectangle.LEFT);
            mCellEmp.setUseVariableBorders(true);
            mCellEmp.setBorderColor(BaseColor.BLACK);
            tableItemListone.addCell(mCellEmp);

            int subTotalIndex = 0;
            // Index 0 always takes the first order's sub-total, so with several orders the other
            // orders' sub-totals never appear.
            PdfPCell mProceOne = new PdfPCell(new Paragraph("Sub-total: " + ordersModelList.get(subTotalIndex).getOrderSubtotal(), mTotalFont));
            mProceOne.setBorder(Rectangle.TOP | Rectangle.RIGHT);
            mProceOne.setUseVariableBorders(true);
            mProceOne.setBorderColorTop(BaseColor.BLACK);
            mProceOne.setBorderColorRight(BaseColor.BLACK);
            mProceOne.setBorderColorBottom(BaseColor.BLACK);
            mProceOne.setBorderColorLeft(BaseColor.BLACK);
            mProceOne.setHorizontalAlignment(Element.ALIGN_RIGHT);
            mProceOne.setPaddingBottom(5);
            mProceOne.setPaddingTop(20);
            mProceOne.setPaddingRight(10);

            tableItemListone.addCell(mProceOne);
            document.add(tableItemListone);


            //tax

            if (ordersModelList.size() > 0) {


                // requireNonNull throws NullPointerException for a null tax, and no catch here
                // handles it. The row is skipped only for the exact text "0 MMK" (any letter
                // case), so "0.00 MMK" still prints a tax row.
                if (!Objects.requireNonNull(ordersModelList.get(0).getTax()).equalsIgnoreCase("0 MMK")) {
                    PdfPTable tableItemListtax = new PdfPTable(columnWidthtwo);
                    tableItemListtax.setPaddingTop(20);
                    tableItemListtax.setHorizontalAlignment(0);
                    tableItemListtax.setWidthPercentage(100);
                    tableItemListtax.setSpacingBefore(0f);
                    tableItemListtax.setSpacingAfter(0f);
                    tableItemListtax.setTotalWidth(500);


                    PdfPCell mCellEmpty = new PdfPCell(new Paragraph("", mTotalFont));
                    mCellEmpty.setBorder(Rectangle.LEFT);
                    mCellEmpty.setBorderColor(BaseColor.BLACK);
                    tableItemListtax.addCell(mCellEmpty);

                    // Like the sub-total, this always shows the first order's tax.
                    PdfPCell mProceone = new PdfPCell(new Paragraph("Tax: " + ordersModelList.get(subTotalIndex).getTax(), mTotalFont));
                    mProceone.setBorder(Rectangle.RIGHT);
                    mCellEmpty.setBorderColor(BaseColor.BLACK);
                    mProceone.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    mProceone.setPaddingBottom(5);
                    mProceone.setPaddingTop(5);
                    mProceone.setPaddingRight(10);


                    tableItemListtax.addCell(mProceone);
                    document.add(tableItemListtax);
                }
            }


            // Shipping charges
            PdfPTable tableItemListtwo = new PdfPTable(columnWidthtwo);
            tableItemListtwo.setHorizontalAlignment(0);
            tableItemListtwo.setWidthPercentage(100);
            tableItemListtwo.setSpacingBefore(0f);
            tableItemListtwo.setSpacingAfter(0f);
            tableItemListtwo.setTotalWidth(500);

            PdfPCell mCellEmpttwo = new PdfPCell(new Paragraph("", mTotalFont));
            mCellEmpttwo.setBorder(Rectangle.LEFT);
            mCellEmpttwo.setUseVariableBorders(true);
            mCellEmpttwo.setBorderColorTop(BaseColor.BLACK);
            mCellEmpttwo.setBorderColorRight(BaseColor.BLACK);
            mCellEmpttwo.setBorderColorBottom(BaseColor.BLACK);
            mCellEmpttwo.setBorderColorLeft(BaseColor.BLACK);
            mCellEmpttwo.setHorizontalAlignment(Element.ALIGN_LEFT);
            mCellEmpttwo.setPaddingBottom(10);
            mCellEmpttwo.setPaddingTop(5);
            mCellEmpttwo.setPaddingLeft(10);

            PdfPCell mProceTwo = new PdfPCell(new Paragraph("Shipping Charges : " + paymentResponseModel.getShippingCharges(), mTotalFont));
            mProceTwo.setBorder(Rectangle.RIGHT);
            mProceTwo.setUseVariableBorders(true);
            mProceTwo.setBorderColorTop(BaseColor.BLACK);
            mProceTwo.setBorderColorRight(BaseColor.BLACK);
            mProceTwo.setBorderColorBottom(BaseColor.BLACK);
            mProceTwo.setBorderColorLeft(BaseColor.BLACK);
            mProceTwo.setHorizontalAlignment(Element.ALIGN_RIGHT);
            mProceTwo.setPaddingBottom(5);
            mProceTwo.setPaddingTop(5);
            mProceTwo.setPaddingRight(10);

            tableItemListtwo.addCell(mCellEmpttwo);
            tableItemListtwo.addCell(mProceTwo);

            document.add(tableItemListtwo);

//          Discount list

            double discountamount = 0.0;

            if (paymentResponseModel.getDiscountAmount() != null) {
                try {
                    // The discount text is normalised before parsing. For example, "-1,500 MMK"
                    // becomes "-1,500 mmk", then "1,500 mmk", then "1,500 ", then "1500 ", which
                    // trims and parses to 1500.0. Text that still fails to parse leaves 0.0, which
                    // hides the row.
                    discountamount = Double.parseDouble(paymentResponseModel.getDiscountAmount().toLowerCase().trim().replace("-", "").replace("mmk", "").replace(",", "").trim());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            // A zero, unparsable or null discount adds no row.
            if (discountamount > 0) {
                PdfPTable tableItemListseven = new PdfPTable(columnWidthtwo);
                tableItemListseven.setHorizontalAlignment(0);
                tableItemListseven.setWidthPercentage(100);
                tableItemListseven.setSpacingBefore(0f);
                tableItemListseven.setSpacingAfter(0f);
                tableItemListseven.setTotalWidth(500);

                PdfPCell mCellEmptseven = new PdfPCell(new Paragraph("", mTotalFont));
                mCellEmptseven.setBorder(Rectangle.LEFT);
                mCellEmptseven.setUseVariableBorders(true);
                mCellEmptseven.setBorderColorTop(BaseColor.BLACK);
                mCellEmptseven.setBorderColorRight(BaseColor.BLACK);
                mCellEmptseven.setBorderColorBottom(BaseColor.BLACK);
                mCellEmptseven.setBorderColorLeft(BaseColor.BLACK);
                mCellEmptseven.setHorizontalAlignment(Element.ALIGN_LEFT);
                mCellEmptseven.setPaddingBottom(10);
                mCellEmptseven.setPaddingTop(5);
                mCellEmptseven.setPaddingLeft(10);


                // Shows the original discount string, with any minus sign and currency, not the
                // parsed number.
                PdfPCell mProceseven = new PdfPCell(new Paragraph("Discount : " + paymentResponseModel.getDiscountAmount(), mTotalFont));
                mProceseven.setBorder(Rectangle.RIGHT);
                mProceseven.setUseVariableBorders(true);
                mProceseven.setBorderColorTop(BaseColor.BLACK);
                mProceseven.setBorderColorRight(BaseColor.BLACK);
                mProceseven.setBorderColorBottom(BaseColor.BLACK);
                mProceseven.setBorderColorLeft(BaseColor.BLACK);
                mProceseven.setHorizontalAlignment(Element.ALIGN_RIGHT);
                mProceseven.setPaddingBottom(5);
                mProceseven.setPaddingTop(5);
                mProceseven.setPaddingRight(10);

                tableItemListseven.addCell(mCellEmptseven);
                tableItemListseven.addCell(mProceseven);

                document.add(tableItemListseven);
            }


            // Totals
            PdfPTable tableItemListthree = new PdfPTable(columnWidthtwo);
            tableItemListthree.setHorizontalAlignment(0);
            tableItemListthree.setWidthPercentage(100);
            tableItemListthree.setSpacingBefore(0f);
            tableItemListthree.setSpacingAfter(0f);
            tableItemListthree.setTotalWidth(500);

            // The bottom borders on both cells close the box opened by the sub-total row's top
            // line.
            PdfPCell mTotQtyQty = new PdfPCell(new Paragraph("TOTAL QUANTITY : " + totalQuantity, mTotalFont));
            mTotQtyQty.setBorder(Rectangle.BOTTOM | Rectangle.LEFT);
            mTotQtyQty.setUseVariableBorders(true);
            mTotQtyQty.setBorderColorTop(BaseColor.BLACK);
            mTotQtyQty.setBorderColorRight(BaseColor.BLACK);
            mTotQtyQty.setBorderColorBottom(BaseColor.BLACK);
            mTotQtyQty.setBorderColorLeft(BaseColor.BLACK);
            mTotQtyQty.setHorizontalAlignment(Element.ALIGN_LEFT);
            mTotQtyQty.setPaddingBottom(10);
            mTotQtyQty.setPaddingTop(5);
            mTotQtyQty.setPaddingLeft(10);

            // The total comes from the payment's paid amount, not from the order or item amounts
            // above.
            PdfPCell mProceio = new PdfPCell(new Paragraph("TOTAL PRICE: " + paymentResponseModel.getTotalPaidAmount(), mTotalFont));
            mProceio.setBorder(Rectangle.BOTTOM | Rectangle.RIGHT);
            mProceio.setUseVariableBorders(true);
            mProceio.setBorderColorTop(BaseColor.BLACK);
            mProceio.setBorderColorRight(BaseColor.BLACK);
            mProceio.setBorderColorBottom(BaseColor.BLACK);
            mProceio.setBorderColorLeft(BaseColor.BLACK);
            mProceio.setHorizontalAlignment(Element.ALIGN_RIGHT);
            mProceio.setPaddingBottom(10);
            mProceio.setPaddingTop(5);
            mProceio.setPaddingRight(10);

            tableItemListthree.addCell(mTotQtyQty);
            tableItemListthree.addCell(mProceio);

            document.add(tableItemListthree);

            // Shown once every element has been added, but before the finally block closes the
            // document and finishes writing the file.
            Toast.makeText(mActivity, "Thank you for using " + mActivity.getString(R.string.kitchen_app_name) + ", Your invoice created.", Toast.LENGTH_SHORT).show();
        } catch (IOException | DocumentException e) {
            e.printStackTrace();
            Toast.makeText(mActivity, "Invoice could not be created.", Toast.LENGTH_SHORT).show();
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mActivity, "No application found to open this file.", Toast.LENGTH_SHORT).show();
        } finally {
            // Runs after success and after any exception thrown in the try block. It does not run
            // after the early return, and is skipped when no document was created.
            if (document != null) {
                document.close();
            }
        }

    }


    /**
     * Wraps text in a Chunk using customFont at the given size. getInstance must have set
     * customFont before this is called. The text first passes through AppUtils.cutNull.
     */
    private static Chunk getChunk(String text, float textSize) {
        com.itextpdf.text.Font mTotalFont = new com.itextpdf.text.Font(customFont, textSize, com.itextpdf.text.Font.NORMAL, BaseColor.BLACK);
        Chunk mChunk = new Chunk(AppUtils.cutNull(text), mTotalFont);
        return mChunk;
    }

}
