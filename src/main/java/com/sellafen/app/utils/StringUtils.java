package com.sellafen.app.utils;

import android.text.TextUtils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Text helpers for amounts and for HTML shown in web views.
 */
public class StringUtils {

    /**
     * Makes rich text fit the screen: images are as wide as the page at most, with their aspect
     * ratio kept. A null text gives an empty page.
     */
    public static String getNewContent(String htmltext) {
        if (htmltext == null) {
            return "";
        }
        // Jsoup.parse wraps a fragment in html, head and body, so the result is a whole document;
        // "" gives that empty skeleton.
        Document doc = Jsoup.parse(htmltext);
        Elements images = doc.select("img");
        for (Element img : images) {
            img.attr("width", "100%").attr("height", "auto");
            img.attr("style", "max-width:100%;height:auto");
        }
        return doc.toString();
    }

    /**
     * An amount with two decimals followed by the unit, e.g. ("12.5", "元") gives "12.50元". Text
     * that is not a number is shown as it is.
     */
    public static String turn(String amount, String unit) {
        return turn2(amount) + unit;
    }

    /**
     * An amount with two decimals, e.g. "1234.5" gives "1234.50"; null or empty gives "0.00". Text
     * that is not a number is shown as it is.
     */
    public static String turn2(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return "0.00";
        }
        try {
            // HALF_UP turns "0.125" into "0.13", and toPlainString gives "1000.00" for "1E3"
            // rather than exponent form. Blank text such as " " fails to parse and comes back as
            // it is.
            return new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return amount;
        }
    }
}
