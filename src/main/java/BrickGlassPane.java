/*
 * Transparent overlay panel with no layout manager. It draws up to twelve images, each at the
 * rectangle stored under the same id, plus an optional arrow between two bricks. The arrow is
 * drawn with SortingPanel.drawArrow before the images, so the images paint over it.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.JPanel;

public class BrickGlassPane extends JPanel
{
    private Image[] images;
    private Rectangle[] rectangles;
    
    Brick redundantFrom;
    Brick redundantTo;
    Point redundantOffset;
    Color redundantColor;
    
    public BrickGlassPane()
    {
        super(null);
        // The ids passed to the setters and to getRectangle must be 0 to 11.
        images=new Image[12];
        rectangles=new Rectangle[12];
        setOpaque(false);
    }
    
    void setImage(int id,Image image)
    {
        images[id]=image;
    }
    
    void setRectangle(int id,Rectangle rectangle)
    {
        rectangles[id]=rectangle;
    }
    
    Rectangle getRectangle(int id)
    {
        return rectangles[id];
    }    
    
    public void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        Graphics2D g2d=(Graphics2D)g;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);        
        
        // The arrow is drawn only when both bricks and an offset are set; an image is skipped
        // until it has a rectangle.
        if (redundantFrom!=null && redundantTo!=null && redundantOffset!=null)
        {
            g.setColor(redundantColor);
            SortingPanel.drawArrow(g,redundantFrom,redundantTo,redundantOffset);
        }
        for (int i=0;i<images.length;i++)
        {
            Image image=images[i];
            if (image!=null)
            {
                Rectangle r=rectangles[i];
                if (r!=null)
                    g.drawImage(image,r.x,r.y,r.width,r.height,this);
            }
        }
    }
    
}
