/*
 * Checks the geometry behind the applet's look. It covers how the work panel and sorting panel
 * fill the 360 by 320 applet, how the gradient border paints its rings and reports its insets, and
 * which grid-bag constraints the layout call records. The last test also covers the fill letters
 * and the failure on a container with another layout manager.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

class LayoutTest
{
    @Test
    void theAppletLaysTheSortingPanelInsideTheBorderedWorkPanel()
    {
        BrickApplet applet=BrickDemoTest.newApplet();
        assertTrue(applet.workPanel.getBorder() instanceof GradientBorder);
        assertEquals(new Rectangle(0,0,360,320),applet.workPanel.getBounds());
        Insets insets=applet.workPanel.getInsets();
        // Uses the left and top insets twice, so it assumes the border's insets are equal on
        // opposite sides.
        assertEquals(new Rectangle(insets.left,insets.top,360-2*insets.left,320-2*insets.top),
            applet.sortingPanel.getBounds());
    }
    
    @Test
    void gradientRingsRunFromTheOuterColourToTheInner()
    {
        Color outer=new Color(0,0,0);
        Color inner=new Color(200,100,0);
        BufferedImage image=new BufferedImage(20,20,BufferedImage.TYPE_INT_ARGB);
        GradientBorder border=new GradientBorder(inner,outer,3);
        // Passing a null component shows that painting needs only the graphics and the bounds.
        border.paintBorder(null,image.getGraphics(),0,0,20,20);
        assertEquals(outer,new Color(image.getRGB(10,0)));
        // Three rings blend from outer to inner. Ring 1 lies halfway: (0+200)/2=100, (0+100)/2=50,
        // 0. Ring 2, at y=17 counting from the bottom edge, has the inner colour, and the centre
        // stays clear.
        assertEquals(new Color(100,50,0),new Color(image.getRGB(1,10)));
        assertEquals(inner,new Color(image.getRGB(10,17)));
        assertEquals(0,image.getRGB(10,10)>>>24);
        assertEquals(new Insets(3,3,3,3),border.getBorderInsets(null));
        assertEquals(new Insets(3,3,3,3),border.getBorderInsets(null,new Insets(0,0,0,0)));
        
        image=new BufferedImage(20,20,BufferedImage.TYPE_INT_ARGB);
        new GradientBorder(inner,outer,3,true,false).paintBorder(null,image.getGraphics(),0,0,20,20);
        // With the flags true,false, the corner pixel stays clear while the middle of the edge is
        // still painted.
        assertEquals(0,image.getRGB(0,0)>>>24);
        assertEquals(outer,new Color(image.getRGB(10,0)));
        
        image=new BufferedImage(20,20,BufferedImage.TYPE_INT_ARGB);
        new GradientBorder(inner,outer,1).paintBorder(null,image.getGraphics(),0,0,20,20);
        // A border one ring wide is drawn in the outer colour alone.
        assertEquals(outer,new Color(image.getRGB(10,0)));
    }
    
    @Test
    void layPlacesTheComponentWithItsCellWeightsFillAndInsets()
    {
        GridBagLayout layout=new GridBagLayout();
        JPanel container=new JPanel(layout);
        JLabel label=new JLabel();
        S.lay(label,container,1,2,3,4,0.5,0.25,1,2,3,4,'h');
        assertSame(container,label.getParent());
        GridBagConstraints c=layout.getConstraints(label);
        assertEquals(1,c.gridx);
        assertEquals(2,c.gridy);
        assertEquals(3,c.gridwidth);
        assertEquals(4,c.gridheight);
        assertEquals(0.5,c.weightx);
        assertEquals(0.25,c.weighty);
        // Insets are given as top, left, bottom, right, so the call's last four numbers 1,2,3,4
        // land as left, right, top, bottom.
        assertEquals(new Insets(3,1,4,2),c.insets);
        assertEquals(GridBagConstraints.HORIZONTAL,c.fill);
        
        char[] letters={'b','n','v','x'};
        int[] fills={GridBagConstraints.BOTH,GridBagConstraints.NONE,GridBagConstraints.VERTICAL,
            GridBagConstraints.BOTH};
        // 'b', 'n' and 'v' pick BOTH, NONE and VERTICAL; an unknown letter such as 'x', and the
        // form with no letter, fall back to BOTH.
        for (int i=0;i<letters.length;i++)
        {
            JLabel next=new JLabel();
            S.lay(next,container,0,0,1,1,0,0,0,0,0,0,letters[i]);
            assertEquals(fills[i],layout.getConstraints(next).fill);
        }
        JLabel plain=new JLabel();
        S.lay(plain,container,0,0,1,1,0,0,0,0,0,0);
        assertEquals(GridBagConstraints.BOTH,layout.getConstraints(plain).fill);
        
        // A new JPanel keeps its default FlowLayout rather than a GridBagLayout, and the call is
        // expected to fail with ClassCastException.
        assertThrows(ClassCastException.class,()->S.lay(label,new JPanel(),0,0,1,1,0,0,0,0,0,0));
    }
}
