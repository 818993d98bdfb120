/*
 * Abstract panel holding the bricks to show; it paints each brick scaled to its bounds, using the
 * pool image that master.imageMap assigns to the brick's id.
 */
import java.awt.Graphics;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JPanel;

public abstract class BrickPanel extends JPanel
{
    private final static boolean DEBUGGING=false;

    BrickApplet master;
    Vector<Brick> bricks,orderedBricks;
    
    public BrickPanel(BrickApplet master)
    {
        this.master=master;
        bricks=new Vector();
        orderedBricks=new Vector();
    }
    
    public void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        
        // Iterating over a copy means that changes made to bricks while painting is in progress
        // can't upset this loop.
        Iterator iter=new Vector(bricks).iterator();
        while (iter.hasNext())
        {
            Brick brick=(Brick)iter.next();
            int x=brick.x;
            int y=brick.y;
            int w=brick.width;
            int h=brick.height;
            g.drawImage(BrickApplet.IMAGE_POOL[master.imageMap[brick.id]], x, y, w, h, this);
        }
        
    }
    
    void reloadBricks()
    {
        bricks.clear();
        master.imageMap=BrickApplet.makeRandomOrdering(12,master.brickCount);
        master.layoutMap=BrickApplet.makeRandomOrdering(master.brickCount,master.brickCount);
    }
    
    Brick getBrickFromId(int id)
    {
        Brick value=null;
        
        // Scans every brick and keeps the last match; it returns null when no brick has the id.
        for (int i=0;i<bricks.size();i++)
        {
            Brick brick=bricks.elementAt(i);
            if (brick.id==id)
                value=brick;
        }
        
        return value;
    }
};
