/*
 * Builds a PDF invoice for one order and writes it to a folder named after the app on external
 * storage. getInstance runs from top to bottom. It checks the phone-state permission and reads the
 * device id and the hosting activity's location. It then picks an embedded font from the language
 * preference and adds the following to a static Document before closing it: the logo and
 * watermark, the header tables, the addresses, one table per ordered item, and the summary rows.
 * getChunk renders product names and addresses with the font that getInstance chose, so that font
 * must be created first. Every field is static, so values such as itemorderId, document and
 * address carry over from one call to the next.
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
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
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
import com.quarizo.oskzay.model.CartProduct;
import com.quarizo.oskzay.model.OrderDetailsResponse;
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

/**
 * The class has no instance state and getInstance is its only public entry point, so it is used
 * without construction. Invoices must be built one at a time, because all calls share the same
 * static fields.
 */
public class ProductDetailsPDFInvoiceCreater {

    private static String LOG_TAG = "ProductDetailsPDFInvoiceCreater";

    /**
     * One document object is shared by every call. getInstance replaces it for each order and
     * closes it at the end, so overlapping calls would write into the same object.
     */
    private static Document document;
    /**
     * This embedded font is chosen in getInstance from the language preference and read by
     * getChunk. It must be assigned before any getChunk call, and the order of steps in
     * getInstance ensures that.
     */
    private static BaseFont customFont;
    /**
     * This holds the id of the order whose number has already been printed in the item table. It
     * is reset to "0" for each invoice, so only the first product row carries the order number.
     */
    private static String itemorderId = "0";

    private static int Total_item = 0;
    /**
     * This holds the last address text built for an invoice, and other classes can read it after
     * the call returns. For pickup orders it is flattened to one line; for shipping orders it
     * keeps its line breaks.
     */
    public static String address;

    /**
     * Creates the invoice PDF for orderDetails. The file name is the custom order number, a
     * hyphen, the raw creation time and ".pdf". The method returns without a file when
     * READ_PHONE_STATE is not granted, and it writes nothing when orderDetails is null. The
     * activity must be a MainActivity with a non-null location, because the cast and getLatitude
     * run before the null check on orderDetails.
     */
    @SuppressLint({"HardwareIds", "SimpleDateFormat"})
    public static void getInstance(OrderDetailsResponse orderDetails, FragmentActivity activity) {

        File dir = new File(Environment.getExternalStorageDirectory() + File.separator + activity.getResources().getString(R.string.kitchen_app_name) + File.separator);
        //create directory if not exist
        if (!dir.exists()) {
            // mkdir creates only the last folder level. If it fails, the failure shows up later as
            // an IOException when the output stream is opened, and the catch block below logs it.
            dir.mkdir();
        }

        // The cart counter is cleared before the permission check, so it is reset even when the
        // method returns without writing an invoice.
        Utility.setCartCounter(0);
        TelephonyManager tMgr = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);

        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

            // Without READ_PHONE_STATE the method stops here. By then the folder may already exist
            // and the counter is already zero, but no PDF is written and no message is shown.
            return;
        }
        // The device id is printed in the rotated footer line of the watermark. When no telephony
        // service is available it becomes an empty string.
        String devideId = tMgr != null ? AppUtils.getDeviceId(activity) : "";

        // The location comes from the hosting MainActivity. Passing any other activity throws
        // ClassCastException, and a null location throws NullPointerException on the next line;
        // both happen outside the try block.
        Location location = ((MainActivity) activity).getmLocation();

        String latitude = String.valueOf(location.getLatitude());
        String longitude = String.valueOf(location.getLongitude());

        if (orderDetails != null) {

            // The path is the folder, the custom order number, "-", the raw createdOn text and
            // ".pdf". The FileOutputStream below builds the same string, so both must change
            // together, or the delete check and the written file would refer to different names.
            File file = new File(dir + "/" + orderDetails.getCustomOrderNumber() + "-" + orderDetails.getCreatedOn() + ".pdf");
            // Each invoice starts afresh, so its first product row shows the order number again.
            itemorderId = "0";

            if (file.exists()) {
                // An earlier invoice for the same order number and creation time is removed, so
                // the new file takes its place.
                file.delete();
            }

            try {

                // The language value "mm" selects unicodeone.ttf and any other value selects
                // zawgyione.ttf. Both are loaded with IDENTITY_H encoding and embedded, so the
                // glyphs travel inside the PDF.
                if (PreferenceService.getInstance().GetPreferenceValue(PreferenceService.CURRENT_LANGUAGE).equalsIgnoreCase("mm")) {
                    customFont = BaseFont.createFont("res/font/unicodeone.ttf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
                } else {
                    customFont = BaseFont.createFont("res/font/zawgyione.ttf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
                }


                // A fresh Document replaces the static one for this order. The writer binds it to
                // the output file, and content can only be added after open.
                document = new Document();
                PdfWriter pdfWriter = PdfWriter.getInstance(document, new FileOutputStream(dir + "/" + orderDetails.getCustomOrderNumber() + "-" + orderDetails.getCreatedOn() + ".pdf"));

                document.open();
                document.setPageSize(PageSize.A4);
                document.addCreationDate();
                ByteArrayOutputStream stream = new ByteArrayOutputStream();

                document.addCreator("" + activity.getString(R.string.kitchen_app_name));
                // Arial from the assets folder renders all fixed labels and numbers. Only the text
                // passed through getChunk uses the language-dependent font.
                String fontPath = "assets/fonts/arial.ttf";
                BaseFont font = BaseFont.createFont(fontPath, "UTF-8", true);
                // code for watermark
                PdfContentByte cb = pdfWriter.getDirectContentUnder();
                // An alpha of 44 out of 255 makes the 44-point app name faint. The three copies
                // below sit at (110,100), (339,450) and (560,750) points from the lower-left
                // corner, each rotated 58 degrees, forming a diagonal band across the page.
                com.itextpdf.text.Font f = new com.itextpdf.text.Font(com.itextpdf.text.Font.FontFamily.TIMES_ROMAN, 44, Font.NORMAL, new BaseColor(0, 0, 0, 44));
                ColumnText.showTextAligned(cb, Element.ALIGN_LEFT,
                        new Phrase("" + activity.getString(R.string.kitchen_app_name), f), 110, 100, 58);

                ColumnText.showTextAligned(cb, Element.ALIGN_CENTER,
                        new Phrase("" + activity.getString(R.string.kitchen_app_name), f), 339, 450, 58);

                ColumnText.showTextAligned(cb, Element.ALIGN_RIGHT,
                        new Phrase("" + activity.getString(R.string.kitchen_app_name), f), 560, 750, 58);

                // This 14-point line is slightly darker (alpha 61). It prints the creation time,
                // latitude, longitude and device id, rotated 90 degrees at x 27, so it runs up the
                // left margin.
                com.itextpdf.text.Font f1 = new com.itextpdf.text.Font(com.itextpdf.text.Font.FontFamily.TIMES_ROMAN, 14, Font.NORMAL, new BaseColor(0, 0, 0, 61));
                ColumnText.showTextAligned(cb, Element.ALIGN_LEFT,
                        new Phrase(orderDetails.getCreatedOn() + "   Latitude :" + latitude + "" + "  Longitude :" + longitude + " Device id :" + devideId, f1), 27, 200, 90);

                LineSeparator ls1 = new LineSeparator();
                ls1.setLineColor(new BaseColor(0, 0, 0, 68));

                Drawable drawable = activity.getResources().getDrawable(R.drawable.one_stop_new_logo_up_date);
                // The cast requires the logo resource to be a BitmapDrawable. The bitmap is
                // re-encoded as PNG so that Image.getInstance can read it from bytes; Android
                // ignores the quality value for PNG.
                Bitmap bitmap = ((BitmapDrawable) (drawable)).getBitmap();
                stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 95, stream);

                Image image = Image.getInstance(stream.toByteArray());
                // The logo is forced to 92 by 52 points whatever its pixel size, then centred
                // above the company name.
                image.scaleAbsolute(92f, 52f);
                image.setAlignment(Image.ALIGN_CENTER);
                document.add(image);


                // The company name is printed at 20 points in Arial, centred under the logo.
                Font companyFont = new Font(font, 20, Font.NORMAL, BaseColor.BLACK);
                Chunk companyChunk = new Chunk("" + activity.getString(R.string.kitchen_app_name), companyFont);
                Paragraph companyText = new Paragraph(companyChunk);
                companyText.setAlignment(Element.ALIGN_CENTER);
                companyText.setPaddingTop(50);

                document.add(companyText);

                //rows and colums
                float[] columnWidths = {2f, 3f, 3f};
                // This is the top info row: three borderless cells in a 2:3:3 ratio at 90 percent
                // of the page width. The three cells hold the word Invoice, the order date and the
                // reference number, and together they fill exactly one row.
                PdfPTable table1 = new PdfPTable(columnWidths);
                table1.setHorizontalAlignment(Element.ALIGN_LEFT);
                table1.setWidthPercentage(90f);

                Font textFont = new Font(font, 12, Font.NORMAL, BaseColor.BLACK);

                //row1
                PdfPCell cell;
                PdfPCell cell1;
                cell = new PdfPCell(new Paragraph("Invoice", textFont));
                cell.setBorder(Rectangle.NO_BORDER);
                cell.setPadding(5);
                cell.setPaddingTop(10);
                cell.setVerticalAlignment(Element.ALIGN_LEFT);
                table1.addCell(cell);

                //row2
                textFont = new Font(font, 8, Font.NORMAL, BaseColor.BLACK);
                // date keeps the raw createdOn text if parsing below fails, so the cell then shows
                // the server format unchanged.
                String date = orderDetails.getCreatedOn();

                try {
                    // The text is parsed with the millisecond pattern, formatted back, parsed
                    // again, and finally printed as day-month-year with a 12-hour clock; for
                    // example, an hour of 14 becomes 02 with PM. Input without milliseconds, or in
                    // any other layout, throws ParseException and is left as it was.
                    SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
                    String time = originalFormat.format(originalFormat.parse(date));
                    SimpleDateFormat format1 = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.ENGLISH);
                    date = format1.format(originalFormat.parse(time));

                } catch (Exception e) {
                    e.printStackTrace();
                }

                cell = new PdfPCell(new Paragraph("Order Date :" + date, textFont));
                cell.setBorder(Rectangle.NO_BORDER);
                cell.setPadding(5);
                cell.setPaddingTop(10);
                cell.setVerticalAlignment(Element.ALIGN_LEFT);
                table1.addCell(cell);

                //row3
                cell = new PdfPCell(new Paragraph("Invoice NO :" + orderDetails.getReferenceNumber(), textFont));
                cell.setBorder(Rectangle.NO_BORDER);
                cell.setPadding(5);
                cell.setPaddingTop(10);
                cell.setVerticalAlignment(Element.ALIGN_LEFT);
                table1.addCell(cell);
                document.add(table1);


                //address
                textFont = new Font(font, 12, Font.NORMAL, BaseColor.BLACK);

                float[] columnWidthss = {3f, 4f, 3f};
                // Address heading table with 3:4:3 columns. Because the width is locked to 500
                // points, the percentage setting has no effect. The empty middle cell keeps a gap
                // between the seller column and the customer column.
                PdfPTable column_address = new PdfPTable(columnWidthss);
                column_address.setWidthPercentage(100f);
                column_address.setTotalWidth(500f);
                column_address.setPaddingTop(10f);
                column_address.setLockedWidth(true);
                column_address.setHorizontalAlignment(Element.ALIGN_LEFT);

                cell = new PdfPCell(new Paragraph("Sold By", textFont));
                cell.setBorder(Rectangle.NO_BORDER);
                cell.setPaddingTop(10);
                column_address.addCell(cell);
                //second cell
                cell = new PdfPCell(new Paragraph(""));
                cell.setBorder(Rectangle.NO_BORDER);
                column_address.addCell(cell);


                // Only the heading differs between pickup and delivery here. The matching address
                // text is added to the next table under the same condition.
                if (orderDetails.isPickUpInStore()) {
                    //Show pickup address
                    cell = new PdfPCell(new Paragraph("Pickup Address", textFont));
                    cell.setBorder(Rectangle.NO_BORDER);
                    cell.setPaddingTop(10);
                    column_address.addCell(cell);
                    document.add(column_address);

                } else {
                    // Show shipping address
                    cell = new PdfPCell(new Paragraph("Shipping Address", textFont));
                    cell.setBorder(Rectangle.NO_BORDER);
                    cell.setPaddingTop(10);
                    column_address.addCell(cell);
                    document.add(column_address);
                }

                textFont = new Font(font, 10, Font.NORMAL, BaseColor.BLACK);
                // The second table reuses the 3:4:3 widths and the locked 500 points, so its
                // columns line up under the headings above.
                PdfPTable colum_shop_deatils = new PdfPTable(columnWidthss);
                colum_shop_deatils.setTotalWidth(500f);
                colum_shop_deatils.setWidthPercentage(100f);
                colum_shop_deatils.setPaddingTop(5f);
                colum_shop_deatils.setLockedWidth(true);
                colum_shop_deatils.setHorizontalAlignment(Element.ALIGN_LEFT);


                //first cell
                cell = new PdfPCell(new Paragraph("" +
                        " Example Store \n" +
                        " No:100 , Example Street, \n" +
                        " Example Town , Example City , \n" +
                        " Example Country.", textFont));

                cell.setBorder(Rectangle.NO_BORDER);
                cell.setPaddingBottom(10f);

                colum_shop_deatils.addCell(cell);
                //second cell
                cell = new PdfPCell(new Paragraph(""));
                cell.setBorder(Rectangle.NO_BORDER);
                colum_shop_deatils.addCell(cell);

                if (orderDetails.isPickUpInStore()) {
                    // For pickup, address1, address2 and the state are joined with line breaks.
                    // Any literal "null" from missing parts is removed, and every run of two or
                    // more whitespace characters, newlines included, becomes one space. For
                    // example, "A", null and "S" give "A \nnull \n \nS", then "A \n \n \nS", then
                    // "A S".
                    address = orderDetails.getPickupAddress().getAddress1() + " \n" + orderDetails.getPickupAddress().getAddress2() + " \n" + " \n" + orderDetails.getPickupAddress().getStateProvinceName();
                    address = address.replace("null", "");
                    address = address.replaceAll("\\s{2,}", " ").trim();
                    cell = new PdfPCell(new Phrase(getChunk(address, 10)));

                } else {
                    // For delivery, address1, address2, city and state keep their line breaks.
                    // Only the literal "null" is removed, so a missing part leaves a blank line
                    // instead of being collapsed.
                    address = orderDetails.getShippingAddress().getAddress1() + " \n" + orderDetails.getShippingAddress().getAddress2() + " \n" + orderDetails.getShippingAddress().getCity() + " \n" + orderDetails.getShippingAddress().getStateProvinceName();
                    address = address.replace("null", "");
                    cell = new PdfPCell(new Phrase(getChunk(address, 10)));

                }
                cell.setBorder(Rectangle.NO_BORDER);
                cell.setPaddingBottom(10f);
                colum_shop_deatils.addCell(cell);

                document.add(colum_shop_deatils);


                //bill details
                textFont = new Font(font, 12, Font.NORMAL, BaseColor.BLACK);

                // Five equal weights split the width evenly across Order No, Product, Quantity,
                // Product Amount and Total. lockedWidth is not set, so the 100 percent width
                // applies and the 500-point total does not drive the layout.
                float[] columnWidthCustom = {250f, 250f, 250f, 250f, 250f};
                //order products

                PdfPTable column_table_header = new PdfPTable(columnWidthCustom);
                column_table_header.setHorizontalAlignment(Element.ALIGN_LEFT);
                column_table_header.setWidthPercentage(100f);
                column_table_header.setSpacingBefore(0f);
                column_table_header.setSpacingAfter(0f);
                column_table_header.setTotalWidth(500f);

                cell = new PdfPCell(new Paragraph("Order No", textFont));
                // The first header cell has a left edge and the last a right edge; the others have
                // only top and bottom edges, so the five cells read as one closed box.
                // setUseVariableBorders lets each side take its own colour.
                cell.setBorder(Rectangle.TOP | Rectangle.BOTTOM | Rectangle.LEFT);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell.setUseVariableBorders(true);
                cell.setBorderColorTop(BaseColor.BLACK);
                cell.setBorderColorRight(BaseColor.BLACK);
                cell.setBorderColorBottom(BaseColor.BLACK);
                cell.setBorderColorLeft(BaseColor.BLACK);
                column_table_header.addCell(cell);

                cell = new PdfPCell(new Paragraph("Product", textFont));
                cell.setBorder(Rectangle.BOTTOM | Rectangle.TOP);
                cell.setUseVariableBorders(true);
                cell.setBorderColorTop(BaseColor.BLACK);
                cell.setBorderColorRight(BaseColor.BLACK);
                cell.setBorderColorBottom(BaseColor.BLACK);
                cell.setBorderColorLeft(BaseColor.BLACK);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                column_table_header.addCell(cell);

                cell = new PdfPCell(new Paragraph("Quantity", textFont));
                cell.setBorder(Rectangle.BOTTOM | Rectangle.TOP);
                cell.setUseVariableBorders(true);
                cell.setBorderColorTop(BaseColor.BLACK);
                cell.setBorderColorRight(BaseColor.BLACK);
                cell.setBorderColorBottom(BaseColor.BLACK);
                cell.setBorderColorLeft(BaseColor.BLACK);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                column_table_header.addCell(cell);

                cell = new PdfPCell(new Paragraph("Product \n Amount", textFont));
                cell.setBorder(Rectangle.BOTTOM | Rectangle.TOP);
                cell.setUseVariableBorders(true);
                cell.setBorderColorTop(BaseColor.BLACK);
                cell.setBorderColorRight(BaseColor.BLACK);
                cell.setBorderColorBottom(BaseColor.BLACK);
                cell.setBorderColorLeft(BaseColor.BLACK);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                column_table_header.addCell(cell);

                cell = new PdfPCell(new Paragraph("Total", textFont));
                cell.setBorder(Rectangle.BOTTOM | Rectangle.TOP | Rectangle.RIGHT);
                cell.setUseVariableBorders(true);
                cell.setBorderColorTop(BaseColor.BLACK);
                cell.setBorderColorRight(BaseColor.BLACK);
                cell.setBorderColorBottom(BaseColor.BLACK);
                cell.setBorderColorLeft(BaseColor.BLACK);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                column_table_header.addCell(cell);

                document.add(column_table_header);


                // Each item gets its own five-column PdfPTable with no spacing, and these tables
                // stack into one list under the header. An empty list adds no rows and leaves
                // sumquantity at 0.
                List<CartProduct> cartProductList = orderDetails.getItems();
                int sumquantity = 0;

                for (int i = 0; i < cartProductList.size(); i++) {

                    Total_item = Total_item + cartProductList.size();


                    textFont = new Font(font, 8, Font.NORMAL, BaseColor.BLACK);
                    float[] columnWidths_product_rows = {250f, 250f, 250f, 250f, 250f};
                    PdfPTable column_product_rows = new PdfPTable(columnWidths_product_rows);
                    column_product_rows.setHorizontalAlignment(Element.ALIGN_LEFT);
                    column_product_rows.setWidthPercentage(100f);
                    column_product_rows.setSpacingBefore(0f);
                    column_product_rows.setSpacingAfter(0f);
                    column_product_rows.setTotalWidth(500f);
                    column_product_rows.setPaddingTop(50f);

                    // sumquantity adds up every item's quantity and is printed in the TOTAL
                    // QUANTITY cell at the end.
                    sumquantity = sumquantity + ((CartProduct) orderDetails.getItems().get(i)).getQuantity();
                    //first row of an order shows its number, later rows show ",,"
                    if (!itemorderId.equals(String.valueOf(orderDetails.getId()))) {
                        Log.e(LOG_TAG, "-----------response.getCustomOrderNumber()----------:" + orderDetails.getCustomOrderNumber());

                        // The first row's number cell keeps only a left edge, continuing the left
                        // side of the header box. A 20-point top padding separates it from the
                        // header.
                        cell = new PdfPCell(new Paragraph(("" + orderDetails.getCustomOrderNumber()), textFont));
                        cell.setBorder(Rectangle.LEFT);
                        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        cell.setUseVariableBorders(true);
                        cell.setBorderColorTop(BaseColor.BLACK);
                        cell.setBorderColorRight(BaseColor.BLACK);
                        cell.setBorderColorBottom(BaseColor.BLACK);
                        cell.setBorderColorLeft(BaseColor.BLACK);
                        cell.setPaddingTop(20f);
                        column_product_rows.addCell(cell);
                        // Storing the order id here is what sends every later item of this invoice
                        // to the ",," branch.
                        itemorderId = String.valueOf(orderDetails.getId());


                        // The product name goes through getChunk at 10 points in the language
                        // font, so names in the local script render. Quantity and prices use
                        // 8-point Arial.
                        cell = new PdfPCell(new Phrase(getChunk(("" + ((CartProduct) orderDetails.getItems().get(i)).getProductName()), 10)));

                        cell.setPaddingTop(20f);
                        cell.setUseVariableBorders(true);
                        cell.setBorderColorTop(BaseColor.BLACK);
                        cell.setBorderColorRight(BaseColor.BLACK);
                        cell.setBorderColorBottom(BaseColor.BLACK);
                        cell.setBorderColorLeft(BaseColor.BLACK);
                        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        // NO_BORDER is set after the colours, so these middle cells draw no edges.
                        // The colours only matter for cells that keep a border.
                        cell.setBorder(Rectangle.NO_BORDER);


                        cell1 = new PdfPCell(new Paragraph(("" + ((CartProduct) orderDetails.getItems().get(i)).getQuantity()), textFont));
                        cell1.setPaddingTop(20f);
                        cell1.setUseVariableBorders(true);
                        cell1.setBorderColorTop(BaseColor.BLACK);
                        cell1.setBorderColorRight(BaseColor.BLACK);
                        cell1.setBorderColorBottom(BaseColor.BLACK);
                        cell1.setBorderColorLeft(BaseColor.BLACK);
                        cell1.setHorizontalAlignment(Element.ALIGN_CENTER);
                        cell1.setBorder(Rectangle.NO_BORDER);


                        PdfPCell cell2 = new PdfPCell(new Paragraph(("" + ((CartProduct) orderDetails.getItems().get(i)).getUnitPrice()), textFont));
                        cell2.setPaddingTop(20f);
                        cell2.setUseVariableBorders(true);
                        cell2.setBorderColorTop(BaseColor.BLACK);
                        cell2.setBorderColorRight(BaseColor.BLACK);
                        cell2.setBorderColorBottom(BaseColor.BLACK);
                        cell2.setBorderColorLeft(BaseColor.BLACK);
                        cell2.setHorizontalAlignment(Element.ALIGN_CENTER);
                        cell2.setBorder(Rectangle.NO_BORDER);

                        PdfPCell cell3 = new PdfPCell(new Paragraph(("" + ((CartProduct) orderDetails.getItems().get(i)).getSubTotal()), textFont));
                        cell3.setPaddingTop(20f);
                        // The subtotal cell keeps only its right edge, continuing the right side
                        // of the box.
                        cell3.setBorder(Rectangle.RIGHT);
                        cell3.setUseVariableBorders(true);
                        cell3.setBorderColorTop(BaseColor.BLACK);
                        cell3.setBorderColorRight(BaseColor.BLACK);
                        cell3.setBorderColorBottom(BaseColor.BLACK);
                        cell3.setBorderColorLeft(BaseColor.BLACK);
                        cell3.setHorizontalAlignment(Element.ALIGN_CENTER);

                        // Cells go in column order: number, product, quantity, unit price and
                        // subtotal. Five cells complete the single row of this table.
                        column_product_rows.addCell(cell);
                        column_product_rows.addCell(cell1);
                        column_product_rows.addCell(cell2);
                        column_product_rows.addCell(cell3);

                        document.add(column_product_rows);

                    } else {
                        // Later rows show ",," in the number column, meaning the same order as the
                        // row above. These cells have no 20-point top padding, so the rows sit
                        // closer together than the first one.
                        cell = new PdfPCell(new Paragraph((",,"), textFont));
                        cell.setBorder(Rectangle.LEFT);
                        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        cell.setUseVariableBorders(true);
                        cell.setBorderColorTop(BaseColor.BLACK);
                        cell.setBorderColorRight(BaseColor.BLACK);
                        cell.setBorderColorBottom(BaseColor.BLACK);
                        cell.setBorderColorLeft(BaseColor.BLACK);


                        PdfPCell pdfPCell = new PdfPCell(new Phrase(getChunk(("" + ((CartProduct) orderDetails.getItems().get(i)).getProductName()), 10)));
                        pdfPCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        pdfPCell.setUseVariableBorders(true);
                        pdfPCell.setBorderColorTop(BaseColor.BLACK);
                        pdfPCell.setBorderColorRight(BaseColor.BLACK);
                        pdfPCell.setBorderColorBottom(BaseColor.BLACK);
                        pdfPCell.setBorderColorLeft(BaseColor.BLACK);
                        pdfPCell.setBorder(Rectangle.NO_BORDER);


                        cell1 = new PdfPCell(new Paragraph(("" + ((CartProduct) orderDetails.getItems().get(i)).getQuantity()), textFont));
                        cell1.setHorizontalAlignment(Element.ALIGN_CENTER);
                        cell1.setUseVariableBorders(true);
                        cell1.setBorderColorTop(BaseColor.BLACK);
                        cell1.setBorderColorRight(BaseColor.BLACK);
                        cell1.setBorderColorBottom(BaseColor.BLACK);
                        cell1.setBorderColorLeft(BaseColor.BLACK);
                        cell1.setBorder(Rectangle.NO_BORDER);


                        PdfPCell cell2 = new PdfPCell(new Paragraph(("" + ((CartProduct) orderDetails.getItems().get(i)).getUnitPrice()), textFont));
                        cell2.setHorizontalAlignment(Element.ALIGN_CENTER);
                        cell2.setUseVariableBorders(true);
                        cell2.setBorderColorTop(BaseColor.BLACK);
                        cell2.setBorderColorRight(BaseColor.BLACK);
                        cell2.setBorderColorBottom(BaseColor.BLACK);
                        cell2.setBorderColorLeft(BaseColor.BLACK);
                        cell2.setBorder(Rectangle.NO_BORDER);

                        PdfPCell cell3 = new PdfPCell(new Paragraph(("" + ((CartProduct) orderDetails.getItems().get(i)).getSubTotal()), textFont));

                        cell3.setBorder(Rectangle.RIGHT);
                        cell3.setUseVariableBorders(true);
                        cell3.setBorderColorTop(BaseColor.BLACK);
                        cell3.setBorderColorRight(BaseColor.BLACK);
                        cell3.setBorderColorBottom(BaseColor.BLACK);
                        cell3.setBorderColorLeft(BaseColor.BLACK);
                        cell3.setHorizontalAlignment(Element.ALIGN_CENTER);

                        column_product_rows.addCell(cell);
                        column_product_rows.addCell(pdfPCell);
                        column_product_rows.addCell(cell1);
                        column_product_rows.addCell(cell2);
                        column_product_rows.addCell(cell3);

                        document.add(column_product_rows);
                    }
                }


                //amounts
                textFont = new Font(font, 10, Font.NORMAL, BaseColor.BLACK);
                // The summary tables have two equal columns: a left cell for a label or a blank,
                // and a right-aligned cell for the amount.
                float[] columnWidthss3 = {250f, 250f};
                PdfPTable column_amounts_header = new PdfPTable(columnWidthss3);
                column_amounts_header.setHorizontalAlignment(Element.ALIGN_LEFT);
                column_amounts_header.setWidthPercentage(100f);
                column_amounts_header.setSpacingBefore(0f);
                column_amounts_header.setSpacingAfter(0f);
                column_amounts_header.setTotalWidth(500f);

                PdfPTable column_amounts = new PdfPTable(columnWidthss3);
                column_amounts.setPaddingTop(20f);
                column_amounts.setHorizontalAlignment(Element.ALIGN_LEFT);
                column_amounts.setWidthPercentage(100f);
                column_amounts.setSpacingBefore(0f);
                column_amounts.setSpacingAfter(0f);
                column_amounts.setTotalWidth(500f);


                //first row
                cell = new PdfPCell(new Paragraph(("" + ""), textFont));
                // The sub-total row opens the summary box with a top edge on both cells. The
                // middle rows have only left and right edges, and the total row closes the box
                // with bottom edges.
                cell.setBorder(Rectangle.TOP | Rectangle.LEFT);
                cell.setUseVariableBorders(true);
                cell.setBorderColor(BaseColor.BLACK);

                column_amounts.addCell(cell);

                cell = new PdfPCell(new Paragraph(("Sub-total: " + orderDetails.getOrderSubtotal()), textFont));
                cell.setBorder(Rectangle.TOP | Rectangle.RIGHT);
                cell.setUseVariableBorders(true);
                cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                cell.setPaddingBottom(5f);
                cell.setPaddingTop(20f);
                cell.setPaddingRight(10f);
                column_amounts.addCell(cell);
                document.add(column_amounts);

                // The tax row is skipped only when the tax text equals "0 MMK", ignoring case. Any
                // other spelling of zero, such as "0.00 MMK", still prints a row.
                if (!orderDetails.getTax().equalsIgnoreCase("0 MMK")) {
                    //second row
                    cell = new PdfPCell(new Paragraph(("" + ""), textFont));
                    cell.setBorder(Rectangle.LEFT);
                    cell.setUseVariableBorders(true);
                    cell.setBorderColorTop(BaseColor.BLACK);
                    cell.setBorderColorRight(BaseColor.BLACK);
                    cell.setBorderColorBottom(BaseColor.BLACK);
                    cell.setBorderColorLeft(BaseColor.BLACK);
                    cell.setHorizontalAlignment(Element.ALIGN_LEFT);
                    cell.setPaddingBottom(5f);
                    cell.setPaddingTop(5f);
                    cell.setPaddingLeft(10f);

                    cell1 = new PdfPCell(new Paragraph(("Tax: " + orderDetails.getTax()), textFont));
                    cell1.setBorder(Rectangle.RIGHT);
                    cell1.setUseVariableBorders(true);
                    cell1.setBorderColorTop(BaseColor.BLACK);
                    cell1.setBorderColorRight(BaseColor.BLACK);
                    cell1.setBorderColorBottom(BaseColor.BLACK);
                    cell1.setBorderColorLeft(BaseColor.BLACK);
                    cell1.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    cell1.setPaddingBottom(5f);
                    cell1.setPaddingTop(5f);
                    cell1.setPaddingRight(10f);

                    column_amounts_header.addCell(cell);
                    column_amounts_header.addCell(cell1);
                    document.add(column_amounts_header);
                }


                //shipping row
                column_amounts_header = new PdfPTable(columnWidthss3);
                column_amounts_header.setHorizontalAlignment(Element.ALIGN_LEFT);
                column_amounts_header.setWidthPercentage(100f);
                column_amounts_header.setSpacingBefore(0f);
                column_amounts_header.setSpacingAfter(0f);
                column_amounts_header.setTotalWidth(500f);


                //first row
                cell = new PdfPCell(new Paragraph(("" + ""), textFont));
                cell.setBorder(Rectangle.LEFT);
                cell.setUseVariableBorders(true);
                cell.setBorderColorTop(BaseColor.BLACK);
                cell.setBorderColorRight(BaseColor.BLACK);
                cell.setBorderColorBottom(BaseColor.BLACK);
                cell.setBorderColorLeft(BaseColor.BLACK);
                cell.setHorizontalAlignment(Element.ALIGN_LEFT);
                cell.setPaddingBottom(5f);
                cell.setPaddingTop(5f);
                cell.setPaddingLeft(10f);

                cell1 = new PdfPCell(new Paragraph(("Shipping Charges : " + orderDetails.getOrderShipping()), textFont));
                cell1.setBorder(Rectangle.RIGHT);
                cell1.setUseVariableBorders(true);
                cell1.setBorderColorTop(BaseColor.BLACK);
                cell1.setBorderColorRight(BaseColor.BLACK);
                cell1.setBorderColorBottom(BaseColor.BLACK);
                cell1.setBorderColorLeft(BaseColor.BLACK);
                cell1.setHorizontalAlignment(Element.ALIGN_RIGHT);
                cell1.setPaddingBottom(5f);
                cell1.setPaddingTop(5f);
                cell1.setPaddingRight(10f);

                column_amounts_header.addCell(cell);
                column_amounts_header.addCell(cell1);
                document.add(column_amounts_header);

                double dicountAmount = 0;
                try {
                    // The discount text is turned into a number only to decide whether to show its
                    // row. It is lower-cased and trimmed, and every "-", "mmk" and "," is removed.
                    // For example, "-1,500 MMK" becomes "1500" and parses to 1500.0, so the row is
                    // shown. Unparsable or null text is caught here, leaves 0 and hides the row.
                    dicountAmount = Double.parseDouble(orderDetails.getOrderTotalDiscount().toLowerCase().trim().replace("-", "").replace("mmk", "").replace(",", "").trim());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (dicountAmount > 0) {
                    column_amounts_header = new PdfPTable(columnWidthss3);
                    column_amounts_header.setHorizontalAlignment(Element.ALIGN_LEFT);
                    column_amounts_header.setWidthPercentage(100f);
                    column_amounts_header.setSpacingBefore(0f);
                    column_amounts_header.setSpacingAfter(0f);
                    column_amounts_header.setTotalWidth(500f);


                    //first row
                    cell = new PdfPCell(new Paragraph(("" + ""), textFont));
                    cell.setBorder(Rectangle.LEFT);
                    cell.setUseVariableBorders(true);
                    cell.setBorderColorTop(BaseColor.BLACK);
                    cell.setBorderColorRight(BaseColor.BLACK);
                    cell.setBorderColorBottom(BaseColor.BLACK);
                    cell.setBorderColorLeft(BaseColor.BLACK);
                    cell.setHorizontalAlignment(Element.ALIGN_LEFT);
                    cell.setPaddingBottom(5f);
                    cell.setPaddingTop(5f);
                    cell.setPaddingLeft(10f);

                    // The row prints the original discount text, sign and currency included, not
                    // the parsed number.
                    cell1 = new PdfPCell(new Paragraph(("Discount : " + orderDetails.getOrderTotalDiscount()), textFont));
                    cell1.setBorder(Rectangle.RIGHT);
                    cell1.setUseVariableBorders(true);
                    cell1.setBorderColorTop(BaseColor.BLACK);
                    cell1.setBorderColorRight(BaseColor.BLACK);
                    cell1.setBorderColorBottom(BaseColor.BLACK);
                    cell1.setBorderColorLeft(BaseColor.BLACK);
                    cell1.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    cell1.setPaddingBottom(5f);
                    cell1.setPaddingTop(5f);
                    cell1.setPaddingRight(10f);

                    column_amounts_header.addCell(cell);
                    column_amounts_header.addCell(cell1);
                    document.add(column_amounts_header);
                }
                // Total

                column_amounts = new PdfPTable(columnWidthss3);
                column_amounts.setHorizontalAlignment(Element.ALIGN_LEFT);
                column_amounts.setWidthPercentage(100f);
                column_amounts.setSpacingBefore(0f);
                column_amounts.setSpacingAfter(0f);
                column_amounts.setTotalWidth(500f);


                //first row
                cell = new PdfPCell(new Paragraph(("TOTAL QUANTITY : " + sumquantity), textFont));
                cell.setBorder(Rectangle.LEFT | Rectangle.BOTTOM);
                cell.setUseVariableBorders(true);
                cell.setBorderColorTop(BaseColor.BLACK);
                cell.setBorderColorRight(BaseColor.BLACK);
                cell.setBorderColorBottom(BaseColor.BLACK);
                cell.setBorderColorLeft(BaseColor.BLACK);
                cell.setHorizontalAlignment(Element.ALIGN_LEFT);
                cell.setPaddingBottom(10f);
                cell.setPaddingTop(5f);
                cell.setPaddingLeft(10f);

                cell1 = new PdfPCell(new Paragraph(("TOTAL PRICE: " + orderDetails.getOrderTotal()), textFont));
                cell1.setBorder(Rectangle.RIGHT | Rectangle.BOTTOM);
                cell1.setUseVariableBorders(true);
                cell1.setBorderColorTop(BaseColor.BLACK);
                cell1.setBorderColorRight(BaseColor.BLACK);
                cell1.setBorderColorBottom(BaseColor.BLACK);
                cell1.setBorderColorLeft(BaseColor.BLACK);
                cell1.setHorizontalAlignment(Element.ALIGN_RIGHT);
                cell1.setPaddingBottom(10f);
                cell1.setPaddingTop(5f);
                cell1.setPaddingRight(10f);

                column_amounts.addCell(cell);
                column_amounts.addCell(cell1);
                document.add(column_amounts);

            } catch (IOException | DocumentException ie) {
                // IOException comes from the font files or the output stream, and
                // DocumentException from the iText add calls. Both are logged, and the partly
                // built document is still closed below.
                Log.e(LOG_TAG, "Invoice PDF could not be created", ie);
            } catch (ActivityNotFoundException ae) {
                // An ActivityNotFoundException raised inside the block is shown to the user as a
                // short toast instead of being logged.
                Toast.makeText(activity, "No application found to open this file.", Toast.LENGTH_SHORT).show();
            }

            if (document != null) {
                // Closing the document makes the writer finish the file. This runs after success
                // and after any of the caught exceptions.
                document.close();
            }


        }
    }

    /**
     * Wraps the text in a chunk that uses the language font chosen in getInstance at the given
     * point size, after passing it through AppUtils.cutNull. customFont must already be set, so
     * call this only after getInstance has created the font.
     */
    private static Chunk getChunk(String address, float size) {
        Font f2 = new Font(customFont, size, Font.NORMAL, BaseColor.BLACK);
        Chunk c1 = new Chunk(AppUtils.cutNull(address), f2);
        return c1;
    }
}
