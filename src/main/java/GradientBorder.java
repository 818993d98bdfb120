/*
 * Border painted as width nested one-pixel outlines, square or with 6-pixel rounded corners. The
 * colour blends linearly from outer at the edge to inner at the innermost ring, and the insets
 * equal width on every side.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.border.Border;

public class GradientBorder implements Border
{
    private int width;
    private Color inner;
    private Color outer;
    private boolean round;
    private boolean antiAlias;
    
    /**
     * With this constructor, round corners and antialiasing both stay off.
     */
    public GradientBorder(Color inner,Color outer,int width)
    {
        this.inner=inner;
        this.outer=outer;
        this.width=width;
    }
    
    public GradientBorder(Color inner,Color outer,int width,boolean round,boolean antiAlias)
    {
        this.inner=inner;
        this.outer=outer;
        this.width=width;
        this.round=round;
        this.antiAlias=antiAlias;
    }
    
    public void paintBorder(Component c,Graphics g,int x,int y,int w,int h)
    {
        if (antiAlias)
        {
            Graphics2D g2d=(Graphics2D)g;
            g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
            RenderingHints.VALUE_ANTIALIAS_ON);
        }
        for (int i=0;i<width;i++)
        {
            // E.g. width 3, outer black, inner (200,100,50): ring 1 gets elapsed 0.5 and colour
            // (100,50,25). With width 1 the ratio is 0.0/0, which is NaN and casts to 0, so the
            // single ring takes the outer colour.
            double elapsed=(double)i/(width-1);
            int red=outer.getRed()+(int)(elapsed*(inner.getRed()-outer.getRed()));
            int green=outer.getGreen()+(int)(elapsed*(inner.getGreen()-outer.getGreen()));
            int blue=outer.getBlue()+(int)(elapsed*(inner.getBlue()-outer.getBlue()));
            g.setColor(new Color(red,green,blue));
            // Each ring steps in by one pixel per side; the -1 keeps the outline, which covers one
            // pixel more than its given size, inside the area.
            if (round) g.drawRoundRect(x+i,y+i,w-2*i-1,h-2*i-1,6,6);
            else g.drawRect(x+i,y+i,w-2*i-1,h-2*i-1);
        }
    }
    
    public Insets getBorderInsets(Component c)
    {
        return new Insets(width,width,width,width);
    }
    
    public Insets getBorderInsets(Component c,Insets i)
    {
        i.bottom=i.top=i.right=i.left=width;
        return i;
    }
    
    public boolean isBorderOpaque()
    {
        return false;
    }     
}
