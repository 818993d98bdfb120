/*
 * Runs the brick-sorting demo as a Swing applet. init puts the sorting panel inside a white work
 * panel with a gradient border and shows a glass pane over both. start then hands control to a
 * BrickDemo task. The current task is kept in one field, so load and unload act on the task stored
 * last.
 */
import java.awt.Color;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.util.Random;

import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JPanel;

public class BrickApplet extends JApplet
{
    /**
     * Loaded once when the class initialises and shared by every applet instance.
     */
    static Image[] IMAGE_POOL=new Image[12];
    
    static
    {
        for (int i=0;i<IMAGE_POOL.length;i++)
            IMAGE_POOL[i]=new ImageIcon(BrickApplet.class.getResource("/images/brick"+i+".png")).getImage();
    }
    
    int brickCount=8;
    int[] imageMap,layoutMap;
    
    SortingPanel sortingPanel;
    JPanel workPanel;
    BrickGlassPane glassPane;
    Task task;
    
    public void init()
    {
        getContentPane().setLayout(new GridBagLayout());
        workPanel=new JPanel(new GridBagLayout());
        workPanel.setBackground(Color.white);
        workPanel.setBorder(new GradientBorder(Color.white,Color.darkGray,6,true,true));
        S.lay(workPanel,getContentPane(),0,0,1,1,1,1,0,0,0,0);
        sortingPanel=new SortingPanel(this);
        S.lay(sortingPanel,workPanel,0,0,1,1,1,1,0,0,0,0);
        
        glassPane=new BrickGlassPane();
        setGlassPane(glassPane);
        glassPane.setVisible(true);
    }
    
    public void start()
    {
        loadTask(new BrickDemo(this,0));
    }
    
    void loadTask(Task task)
    {
        this.task=task;
        task.load();
    }
    
    void unloadTask()
    {
        // Needs a task loaded earlier, since the field starts out null.
        task.unload();
    }
    
    /**
     * Returns count distinct numbers below range in random order.
     */
    static int[] makeRandomOrdering(int range,int count)
    {
        int[] pool=new int[range];
        for (int i=0;i<range;i++)
            pool[i]=i;
        Random random=new Random();
        int[] ordering=new int[count];
        for (int i=0;i<count;i++)
        {
            // Partial shuffle: j is drawn from the unpicked tail pool[i..range-1], and slot j then
            // takes pool[i], so no number is picked twice. count must not exceed range, because
            // nextInt(0) throws. For range 3 and count 2: picking j=2 gives 2 and leaves pool
            // {0,1,0}, then picking j=2 again gives 0.
            int j=i+random.nextInt(range-i);
            ordering[i]=pool[j];
            pool[j]=pool[i];
        }
        return ordering;
    }
}
