/*
 * Renders the binomial distribution for the current slider settings as bars, with a normal curve
 * of the same mean and standard deviation, a marker at the mean, and ticks at 0 and n. Each paint
 * redraws everything into an offscreen image and then copies it to the screen in one step.
 * Settings on p are made only on the first paint; later paints change only its ranges and line
 * color. bc supplies the binomial coefficients for the bar heights.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;

class clt_binomial_DrawPanel extends Panel
{
    clt_binomial target;

    protected static final Color BarColor = new Color(244,219,119);

    plot p;
    private Font f;
    private Image buff_image = null;
    private Graphics bg;
    private FontMetrics fm;

    public clt_binomial_DrawPanel(clt_binomial t)
    {
        target = t;
        setBackground(Color.white);
    }

    /**
     * Calling paint directly skips AWT's default clearing of the panel; the whole offscreen image
     * is redrawn anyway.
     */
    public void update(Graphics g) { paint(g); }
    public void paint(Graphics g) 
    {
        String tmp = "";
        
        // The offscreen image and the plot settings are created once, sized from the panel at its
        // first paint.
        if(buff_image == null)
        {
            buff_image = createImage(getSize().width,getSize().height);

            f = new Font("SansSerif",Font.PLAIN,12);
            p = new plot(5,15,getSize().width - 10,getSize().height - 15);
            p.bckColor = Color.white;
            p.pltColor = Color.white;
            p.pType = 1;
            p.ytic = 5;
            p.xtic = 2;
            p.yLabel = "Probability";
            p.xLabel = "";
            p.AXISNUMSIGFIG = 3;
            p.FONLY = true;
            p.dSymbol = -1;
            p.FILLPLOT = false;
            p.xminLabel = " ";
            p.xmidLabel = " ";
            p.xmaxLabel = " ";
        }
        // One curve sample is taken per unit of the yBottom-to-yTop span, counting both ends.
        int N = p.yBottom - p.yTop + 1;

        bg = buff_image.getGraphics();
        bg.setFont(f);
        fm = bg.getFontMetrics(f);
        int hFont = fm.getHeight();
        bg.setColor(Color.white);
        bg.fillRect(0,0,getSize().width,getSize().height);

        double X[] = new double[N];
        double Y[] = new double[N];
        double pv = target.dd.pv.value, z,P;
        // The slider value is rounded to the nearest whole trial count, so 9.6 becomes 10.
        int nv = (int)(target.dd.nv.value + 0.5);

        p.ymin = 0;
        p.ymax = 0;
        p.xmin = -1;
        // The x range runs one unit past each end, so the bars at 0 and n, which span k-0.5 to
        // k+0.5, fit inside it.
        p.xmax = nv + 1;
        
        double mean = nv*pv;
        double sigma = Math.sqrt(mean*(1 - pv));
        // Step between curve samples: with n = 10 and N = 201, xinc = (11 - (-1))/200 = 0.06.
        double e,xinc = (p.xmax - p.xmin)/(N - 1);
        double p1 = 1 - pv;
        int xx[] = new int[4],yy[] = new int[4];
        
        // normal approximation with the same mean and standard deviation
        double c = 1/(sigma*Math.sqrt(6.2831853));
        
        // Samples the normal density across the x range and tracks its peak to set the y range.
        for(int i = 0;  i < N;  i++)
        {
            X[i] = p.xmin + i*xinc;
            e = (X[i] - mean)/sigma;
            Y[i] = c*Math.exp(-0.5*e*e);
            if(Y[i] > p.ymax) p.ymax = Y[i];
        }
        
        // Adds five percent of headroom above the curve's peak.
        p.ymax = 1.05*p.ymax;
        
        p.lineColor = Color.red;
        p.pDrawPlot(bg,X,Y,0);
        
        bg.setColor(BarColor);
        
        // Each bar height is C(n,k) p^k (1-p)^(n-k); for n = 2, p = 0.5 and k = 1, that is
        // 2*0.5*0.5 = 0.5.
        for(int k = 0;  k <= nv;  k++)
        {
            P = bc(nv,k)*Math.pow(pv,k)*Math.pow(p1,nv - k);
            // The corners at k-0.5 and k+0.5 go through the same mx/bx expression, pulled in one
            // pixel on each side so neighbouring bars show a gap.
            xx[0] = (int)(p.mx*(k - 0.5) + p.bx) + 1; yy[0] = (int)(p.by);
            xx[1] = (int)(p.mx*(k - 0.5) + p.bx) + 1; yy[1] = (int)(p.my*P + p.by);
            xx[2] = (int)(p.mx*(k + 0.5) + p.bx) - 1; yy[2] = (int)(p.my*P + p.by);
            xx[3] = (int)(p.mx*(k + 0.5) + p.bx) - 1; yy[3] = (int)(p.by);
            bg.fillPolygon(xx,yy,4);
        }
        
        p.lineColor = Color.red;
        // This call comes after the bars are filled, so whatever it draws lies on top of them.
        p.pDrawPlot(bg,X,Y,N);
        
        bg.setClip(p.left,p.top,p.width,p.height);
        bg.setColor(Color.black);
        
        xx[0] = (int)(p.mx*mean + p.bx);
        yy[0] = (int)(p.my*p.ymin + p.by);
        yy[1] = (int)(p.my*p.ymax + p.by);
        
        // The mean marker extends 10 pixels past the ymin position.
        bg.drawLine(xx[0],yy[0] + 10,xx[0],yy[1]);
        
        // The label multiplies n by p after p has been rounded to two significant figures, so it
        // agrees with the shown p; with n = 10 and a rounded p of 0.7, z = 7.0.
        tmp = p.round2sigfig(String.valueOf(pv),2);
        z = nv*Double.valueOf(tmp).doubleValue();
        tmp = p.round2sigfig(String.valueOf(z),3);
        
        bg.drawString(tmp,xx[0] - fm.stringWidth(tmp)/2,p.yBottom + 2*hFont + 6);
        
        P = bc(nv,0)*Math.pow(pv,0)*Math.pow(p1,nv);
        xx[0] = (int)(p.mx*0 + p.bx) + 1;
        
        bg.drawLine(xx[0],p.yBottom,xx[0],p.yBottom + 5);
        
        tmp = "0";
        bg.drawString(tmp,xx[0] - fm.stringWidth(tmp)/2,p.yBottom + hFont + 6);
        
        P = bc(nv,nv)*Math.pow(pv,nv)*Math.pow(p1,nv - nv);
        xx[0] = (int)(p.mx*nv + p.bx) + 1;
        
        bg.drawLine(xx[0],p.yBottom,xx[0],p.yBottom + 5);
        
        tmp = String.valueOf(nv);
        bg.drawString(tmp,xx[0] - fm.stringWidth(tmp)/2,p.yBottom + hFont + 6);
        
        p.pDrawAxis(bg);
        p.pDrawAxisLabels(bg,fm);
        p.pDrawAxisNumbers(bg,fm);
        
        // The finished frame is copied to the screen in one call, and then the offscreen Graphics
        // is released; a fresh one is taken on each paint.
        g.drawImage(buff_image,0,0,this);
        bg.dispose();
    }

    // binomial coefficient n choose k
    public double bc(int n,int k)
    {
        // nf ends as n!/k! and nkf as (n-k)!, so the quotient is n!/(k!(n-k)!); for bc(5,2) that
        // is 60/6 = 10. Both k = 0 and k = n give 1, and doubles keep n = 100 in range.
        double nkf = 1, nf = 1;
        for(int i = n - k;  i > 0;  i--) nkf *= i;
        for(int i = n;  i > k;  i--) nf *= i;
        return nf/nkf;
    }
    
    
}
