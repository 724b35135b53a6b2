/*
 * Limits typed input to a non-negative decimal with at most digits decimal places, 2 by default.
 * DigitsKeyListener first keeps only digits and a point. The filter then rewrites a leading point
 * as 0., allows only a point after a lone 0, and rejects any insert that would exceed the allowed
 * decimal places.
 */
package com.garlaren.teacherlive.view;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

public class MoneyValueFilter extends DigitsKeyListener {

    private static final String TAG = "MoneyValueFilter";

    private int digits = 2;

    public MoneyValueFilter() {
        // false and true mean no sign is accepted and a decimal point is accepted.
        super(false, true);
    }


    public MoneyValueFilter setDigits(int digits){
        this.digits = digits;
        return this;
    }

    //source: 将要输入的字符
    //start: 输入字符的开始位置
    //end: 输入字符的结束位置，substring(start,end)截取新字符
    //dest:输入前的原内容
    //dstart: 当前光标开始位置
    //dend: 当前光标结束位置
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);
        if (out != null) {
            source = out;
            start = 0;
            end = out.length();
        }

        int len = end - start;

        if (len == 0) {
            return source;
        }

        //首字母输入“.”，则替换为“0.”
        if (source.toString().equals(".") && dstart == 0) {
            return "0.";
        }

        //原内容只有一个0时，只能输入小数点
        if (!source.toString().equals(".") && dest.toString().equals("0")) {
            return "";
        }

        int dlen = dest.length();
        //光标之前已有小数点，判断插入后小数位是否超出
        for (int i = 0; i < dstart; i++) {
            if (dest.charAt(i) == '.') {
                // Example: dest is 12.3 and one digit is typed at the end, so dlen is 4, i is 2,
                // and 4 - 3 + 1 = 2 ≤ 2, which accepts it. The next digit gives 5 - 3 + 1 = 3 and
                // is rejected.
                return dlen - (i + 1) + len <= digits ? new SpannableStringBuilder(source, start, end) : "";
            }
        }

        //输入内容中包含小数点，判断小数点之后的位数是否超出
        for (int i = start; i < end; i++) {
            if (source.charAt(i) == '.') {
                if (dlen - dend + (end - (i + 1)) > digits) {
                    return "";
                }
                break;
            }
        }
        return new SpannableStringBuilder(source, start, end);
    }
}
