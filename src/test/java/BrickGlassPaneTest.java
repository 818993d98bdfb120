/*
 * Paints the applet's glass pane into a transparent 360 by 320 image, then counts or samples its
 * pixels. It checks that an image slot is drawn only when both its image and its rectangle are
 * set. It also checks that the arrow needs a from brick, a to brick and an offset.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class BrickGlassPaneTest
{
    /**
     * JUnit builds a new instance for each test, so each test gets its own applet and glass pane.
     */
    BrickApplet applet=BrickDemoTest.newApplet();
    BrickGlassPane glassPane=applet.glassPane;
    
    BufferedImage paint()
    {
        BufferedImage image=new BufferedImage(360,320,BufferedImage.TYPE_INT_ARGB);
        glassPane.paint(image.getGraphics());
        return image;
    }
    
    static int painted(BufferedImage image)
    {
        int count=0;
        for (int x=0;x<image.getWidth();x++)
            for (int y=0;y<image.getHeight();y++)
                if (image.getRGB(x,y)>>>24!=0)
                    count++;
        return count;
    }
    
    @Test
    void drawsEachImageThatHasARectangle()
    {
        assertSame(glassPane,applet.getGlassPane());
        assertTrue(glassPane.isVisible());
        glassPane.setImage(0,BrickApplet.IMAGE_POOL[3]);
        glassPane.setRectangle(0,new Rectangle(10,20,23,15));
        glassPane.setImage(1,BrickApplet.IMAGE_POOL[4]);
        glassPane.setRectangle(2,new Rectangle(100,20,23,15));
        
        BufferedImage image=paint();
        assertEquals(new Color(0xd02020),new Color(image.getRGB(15,25)));
        // 23*15 = 345 pixels means only slot 0 was drawn, opaque over its whole rectangle; slot 1
        // has no rectangle and slot 2 has no image.
        assertEquals(23*15,painted(image));
    }
    
    @Test
    void drawsTheArrowOnlyWhenFromToAndOffsetAreSet()
    {
        glassPane.redundantFrom=new Brick(10,20,0);
        glassPane.redundantTo=new Brick(110,20,1);
        glassPane.redundantColor=Color.red;
        // With the offset still null, nothing at all is drawn.
        assertEquals(0,painted(paint()));
        
        glassPane.redundantOffset=new Point(6,6);
        BufferedImage image=paint();
        assertEquals(Color.red,new Color(image.getRGB(66,33)));
        assertEquals(0,image.getRGB(66,27)>>>24);
    }
}
