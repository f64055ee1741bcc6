import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * StemPanel displays a stem-and-leaf plot.
 *
 * The plot is setup in a TextArea object.
 * The key interface for the user is to toggle "Split stems".
 */
class StemPanel extends java.awt.Panel implements ItemListener {

    // instance variables
    Histogram target; // the Histogram document currently being edited
    private eval formatter=new eval(); // number formatter for the plot values
    java.awt.TextArea plot; // text area for displaying stem and leaf plot
    noInput validator = new noInput();
    int decimalOffset; // placement of decimal point relative to data
    String newline; // line ending character for this system
    boolean splitStems=false;
    java.awt.Checkbox c;

    String plotBuf=""; // working buffer
    java.awt.Font f;

    // constructor
    public StemPanel(Histogram target) {
        this.target = target;

        newline=System.getProperty("line.separator");
        f = new java.awt.Font("SansSerif",java.awt.Font.PLAIN,14);
        this.setFont(f);
        this.setBackground(Histogram.BckColor);
        this.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER,10,10));
        formatter.precision=1;
        formatter.fmt='f';

        decimalOffset=0;

        plot = new java.awt.TextArea("",18,80,java.awt.TextArea.SCROLLBARS_BOTH);
        plot.setFont(new java.awt.Font("Monospaced",java.awt.Font.PLAIN,10));
        plot.setBackground(Histogram.BckColor);
        plot.addKeyListener(validator);
        add(c=new java.awt.Checkbox("Split stems", false));
        c.addItemListener(this);
        add(plot);

    }

    // paint directly without clearing the background first
    public void update(java.awt.Graphics g) {
        paint(g);
    } // end update

    // paint method
    public void paint (java.awt.Graphics g) {

        CalcStemPlot();

        g.setColor(Histogram.BckColor);
        g.fillRect(0,0,getSize().width, getSize().height);

        target.tc.drawPageBorder(g, getSize().width, getSize().height);
    }

    void CalcStemPlot() {
        String stem="";
        int expon=999;
        boolean stemNeeded=true;
        double val=0;
        long tmpval=0;
        int place=0;

        target.updateData(); // make sure data is current

        if(target.n>0) {


        // Finds the fewest decimal places among the values; for 1.25, 3.5 and 4 this gives 2, 1
        // and 0, so expon is 0.
        for (int i=0; i<target.n;i++) { // get smallest exponent
            val=target.dd[i];
            tmpval=(long)val;
            place=0;
            while((val-tmpval)!=0) {
                val*=10;
                tmpval=(long)val;
                place++;
            }
            if(expon>place) expon=place;
        }

        if(expon==0) {
            for (int i=0; i<target.n;i++) { // get smallest exponent
                val=target.dd[i];
                tmpval=(long)val;
                place=0;
                // The zero check stops an endless loop, because 0/10 is still a whole number.
                while(((val-tmpval)==0) && val!=0) {
                    val/=10;
                    tmpval=(long)val;
                    place--;
                }
                if(expon>place) expon=place;
            }
            // Values 20 and 300 give places -1 and -2, so expon ends at -1 and 300 scales to a
            // stem of 30.
            expon++; // need to have at least one tens digit
        } else {
            // With values such as 1.25 only, expon becomes 1, so 12.5 gives stem 12 and leaf 5.
            expon--; // this digit needs to be included on the stems
        }

        // Treats dd[0] as the smallest value and dd[n-1] as the largest, so the data must be in
        // ascending order.
        val=(target.dd[target.n-1]*Math.pow(10, expon)-target.dd[0]*Math.pow(10,expon));
        // The scaled range is kept at 15 or below; for 0 to 100 this moves expon from 0 to -1,
        // which gives stems 0 to 10.
        while ((long)val>15) { // scale so leaves don't go to two line width
            expon--;
            val=(target.dd[target.n-1]*Math.pow(10, expon)-target.dd[0]*Math.pow(10,expon));
        }

        for (int i=0;i<target.n;i++) {
            val=target.dd[i];

            val*=(Math.pow(10,expon+decimalOffset));
            // The formatter uses one fixed decimal place, so each leaf is a single digit.
            String num=formatter.format(val);
            if(num.indexOf('.')<0) { // force integer to have one tenths digit in display
                num=num+".0";
            }

            String brknStem=num.substring(0,num.indexOf('.'));
            String leaf=num.substring(num.indexOf('.')+1,num.length());
            if(i==0) {
                stemNeeded=true;
                stem=brknStem;
                plotBuf=newline+pad(stem,8)+" | ";
            }
            if(!stem.equals(brknStem)) {
                if(splitStems && stemNeeded) {
                    plotBuf=plotBuf+newline+pad(stem,8)+" | ";
                    stemNeeded=false;
                }

                int intStem=Integer.valueOf(stem);
                // Stems are stepped one at a time, so stems with no leaves still get a row.
                while(!stem.equals(brknStem)) {
                    // "-0" is the stem for values between -1 and 0
                    if(stem.equals("-1")) {
                        stem="-0";
                    } else if(stem.equals("-0")) {
                        stem="0";
                        intStem=0;
                    } else {
                        intStem++;
                        stem=String.valueOf(intStem);
                    }
                    stemNeeded=true;
                    plotBuf=plotBuf+newline+pad(stem,8)+" | ";
                    // In split mode each stem passed over gets two rows, for leaves 0-4 and 5-9.
                    if(splitStems && !stem.equals(brknStem)) {
                        plotBuf=plotBuf+newline+pad(stem,8)+" | ";
                    }
                }

                if(splitStems && stemNeeded && leaf.charAt(0)>'4') {
                    plotBuf=plotBuf+newline+pad(stem,8)+" | ";
                    stemNeeded=false;
                }
                plotBuf=plotBuf+leaf;

            } else {


                if(splitStems && stemNeeded && leaf.charAt(0)>'4') {
                    plotBuf=plotBuf+newline+pad(stem,8)+" | ";
                    stemNeeded=false;
                }

                plotBuf=plotBuf+leaf;
            }
        }
        // Adds the empty 5-9 row to the last stem so it also shows both halves.
        if(splitStems && stemNeeded) {
            plotBuf=plotBuf+newline+pad(stem,8)+" | ";
        }
        } else { // no data...
            plotBuf="No Data!";
        }
        plot.setText(plotBuf);
    } // end CalcStemPlot

    String pad (String s, int padLen) {

        String str=s;
        while (str.length()<padLen) {
            str=" "+str;
        }
        return str;
    }

    public void itemStateChanged(ItemEvent ie) {
        if(ie.getSource() instanceof java.awt.Checkbox) {
            // This label must match the checkbox text given in the constructor.
            if(((java.awt.Checkbox)ie.getSource()).getLabel().equals("Split stems")) {
                splitStems=((java.awt.Checkbox)ie.getSource()).getState();
            }
            repaint();
        }
    }
} // end StemPanel Class

// end StemPanel.java
