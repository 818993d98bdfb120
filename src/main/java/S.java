/*
 * Adds a component to a container whose layout must be a GridBagLayout, building its
 * GridBagConstraints from grid cell, span, weights, margins, fill code and internal padding. The
 * shorter overloads default to fill both and zero padding.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

public class S
{
    public static void lay(Component comp,Container t,int x,int y,int w,int h,
    double wx,double wy,int il,int ir,int it,int ib)
    {
        lay(comp,t,x,y,w,h,wx,wy,il,ir,it,ib,'b',0,0);
    }
    
    public static void lay(Component comp,Container t,int x,int y,int w,int h,
    double wx,double wy,int il,int ir,int it,int ib,char f)
    {
        lay(comp,t,x,y,w,h,wx,wy,il,ir,it,ib,f,0,0);
    }
    
    public static void lay(Component comp,Container t,int x,int y,int w,int h,
    double wx,double wy,int il,int ir,int it,int ib,char f,int px,int py)
    {
        // Fill codes are b for both, h for horizontal, n for none and v for vertical; any other
        // character falls back to both.
        int fill=-1;
        switch (f)
        {
            case 'b': fill=GridBagConstraints.BOTH; break;
            case 'h': fill=GridBagConstraints.HORIZONTAL; break;
            case 'n': fill=GridBagConstraints.NONE; break;
            case 'v': fill=GridBagConstraints.VERTICAL; break;
            default: fill=GridBagConstraints.BOTH; break;
        }
        int anchor=GridBagConstraints.CENTER;
        // The margins arrive as left, right, top, bottom, but Insets takes them as top, left,
        // bottom, right.
        Insets insets=new Insets(it,il,ib,ir);
        GridBagConstraints c=new GridBagConstraints(x,y,w,h,wx,wy,anchor,fill,insets,px,py);
        ((GridBagLayout)t.getLayout()).setConstraints(comp,c);
        t.add(comp);
    }

}
