/*
 * Turns a non-negative int into Chinese numerals. toChinese splits the number into four-digit
 * groups from the low end and has convertSection spell each group with 十/百/千. It appends 万 or 亿 to
 * each group and inserts 零 where a lower group lacks its thousands digit. A leading 一十 is then
 * shortened to 十, so 12 gives 十二.
 */
package app.teacher.code.modules.makequestion;

public class ChineseNumberUtils {
    private static String[] digits = new String[]{"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static String[] smallUnits = new String[]{"", "十", "百", "千"};
    private static String[] bigUnits = new String[]{"", "万", "亿"};

    /**
     * 将整数转化为汉字表示的数字
     */
    public static String toChinese(int num) {
        if (num == 0) {
            return digits[0];
        } else {
            boolean needZero = false;
            int unitPos = 0;

            String all;
            String sectionTrans;
            int section;
            // unitPos picks the group unit. For 10005 the first pass gives 五, then needZero adds
            // 零, then 一万 is prepended, yielding 一万零五.
            for (all = ""; num > 0; ++unitPos) {
                section = num % 10000;
                if (needZero) {
                    all = digits[0] + all;
                }

                sectionTrans = convertSection(section);
                if (section != 0) {
                    sectionTrans += bigUnits[unitPos];
                }

                all = sectionTrans + all;
                needZero = section < 1000 && section > 0;
                num /= 10000;
            }
            if(all.length()==2||all.length()==3){
                if(all.contains("一十")){
                    all = all.substring(1, all.length());
                }
            }
            // Only a leading 一十 is shortened, so 110 stays 一百一十.
            if(all.indexOf("一十")==0){
                all = all.replaceFirst("一十","十");
            }
            return all;
        }
    }

    /**
     * 将四位以内的数字转化为汉字
     */
    public static String convertSection(int num) {
        StringBuilder section = new StringBuilder();
        int unitPos = 0;
        boolean zero = true;

        while (num > 0) {
            int v = num % 10;
            // zero starts true, so trailing zeros add nothing and a run of inner zeros adds a
            // single 零; 1005 gives 一千零五.
            if (v == 0) {
                if (!zero) {
                    zero = true;
                    section.insert(0, digits[0]);
                }
            } else {
                zero = false;
                section.insert(0, smallUnits[unitPos]);
                section.insert(0, digits[v]);
            }

            ++unitPos;
            num /= 10;
        }

        return section.toString();
    }
}
