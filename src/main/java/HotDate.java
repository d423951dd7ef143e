/*
 * Runs a dating game as a MIDlet on full-screen canvases. A timer task fires every 80 ms and,
 * depending on the shared state field, drives the loading, intro and menu canvas, the game canvas
 * or the game-over canvas. The canvases keep no game state of their own; they read and write this
 * object's fields directly. Key handlers mostly set flags or change the state, screen and
 * selectedOpt codes, and the timer callbacks turn those into repaints. chinvitation, chgift,
 * calclike and chfinal decide outcomes from credits, money, gift kinds and random draws. init
 * resets a game and runs before each new game.
 */
import com.nokia.mid.sound.Sound;
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.DataInputStream;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class HotDate extends MIDlet
{
	Display disp;
	Intro intro;
	GameCanvas gc;
	Gameover go;
	FieldMover fm; 
	Timer timer;
	public int gamePaint;
	public boolean checkPause;
	public Image bul, menu,load,gover,gintro, bg, joy, help; 
	/**
	 * state picks what the timer drives and what Intro draws: 0 loading bar, 1 intro picture, 2
	 * main menu, 3 game description, 4 help pages, 5 about text, 6 exit, 10 game canvas, 20
	 * game-over canvas. sound is 0 while sound is on and 1 while off, matching the menu labels.
	 * fireKey is a one-shot flag: Intro.keyPressed sets it and scroll1 clears it when it acts.
	 * selY and selNo place the menu bullet, 15 px per entry.
	 */
	int state,counter, step,selX,selY,selNo,upKey, downKey,rightKey,leftKey, fireKey, sound=0, width,height ;
	/**
	 * GameCanvas.paint sets gameActive to 1 and Gameover sets it to 0, which picks between
	 * "Continue2play" and the other first-entry label. menuItem is the highlighted main menu
	 * entry, 1 to 6.
	 */
	int introCount, gameActive, menuItem;
	/**
	 * A value of 1 makes the next entry into state 10 call init, so the next game starts fresh.
	 */
	int gameEnded;
  /**
   * block1 and block2 become 1 once screens 1 and 2 have been shown; drawMenu then greys the first
   * two main menu entries. detailView 1 swaps a screen's content for its help text.
   */
  int score, block1, block2, detailView;
	
  static final String DBNAME = "Test";
  public boolean highscorecheck = true; 
  public boolean highscoretext = false; 
	
	/**
	 * Choosing amenu entry i opens game screen i+1, so the order of these entries fixes the screen
	 * numbers used throughout GameCanvas.
	 */
	String amenu[]={"All About You",
		              "Choose ur Muse",
		              "College",
		              "Work",
		              "Mall",
		              "Invite Her",
		              "Your Status"},

	gifts[]={"Flowers",
	         "Teddy Bear",       
	         "Books",
	         "Cosmetics",
	         "Vintage Wine",
	         "Perfume",
	         "Jewelry",
	         "Lingerie"};
          
   /**
    * Gift prices, indexed like gifts. A gift's index is also its kind, and chgift accepts kinds
    * below giftlimit.
    */
   int pgifts[]={ 20,50,70,80,100,120,180,250,};
   
   String places[]={"Breakfast",
      "Pizza",
      "Movie",
      "Discotheque",
      "Rock Concert",
      "Dinner & Jazz",
      "Water Sports"};
          
   /**
    * Venue costs, indexed like places. chinvitation checks the balance against them and deducts
    * the cost only on acceptance.
    */
   int cplaces[]={10,30,40,80,100,150,250};
   
   String quality[]={"Charm",
   "Intelligence",
   "Physique",
   "Luck"};
   
   /**
    * pquality holds the four trait sliders, indexed like quality and kept within 0 to 100 by
    * GameCanvas.scroll. minq holds the minimum credits for each college course, set when a girl is
    * chosen.
    */
   int pquality[]={50,50,50,50},
   
   minq[] = {0,0,0};
 
   String girls[]={"Mandy","Myra","Alice"};
   
   /**
    * likes[i] is girl i's taste, 0 to 2. It picks her caption and her minq profile. init assigns
    * the three values as a rotation, so no two girls share one.
    */
   int likes[]= {-1,-1,-1};
   
   String college[]={"Study",
   "Charm School",
   "Gym"};
   
   /**
    * Credits earned per college course, indexed like college, 10 per attendance. Every job checks
    * and spends pcredits[0] only.
    */
   int pcredits[]={0,0,0};
   
   String work[]={ "Rock Breaker", 
   "Library Assistant",
   "Rock Group Manager"};
   
   /**
    * Money paid per job, indexed like work.
    */
   int pay[]={40,100,200};
   
   
   /**
    * screen codes: 0 main menu, 1 to 7 submenus, 21-23 girl preview, 41-43 job refused, 51-58 gift
    * unaffordable, 61-67 invitation answer, 611 gift answer. Going deeper uses
    * screen*10+selectedOpt+1, so venue index 2 on screen 6 gives 63. Going back uses screen/10 on
    * some paths. days counts down from 35.
    */
   int selectedOpt, screen, heldKey, chosenGirl, balance, days;
   
   /**
    * inviteCount counts every chinvitation call, refused ones included. likeAdjustment collects
    * the bonuses and penalties that calclike adds to like. lastInc and lastDec remember the index
    * that scroll's rebalancing touched last.
    */
   int inviteCount, lastInc,lastDec, like, likeAdjustment,chosenGift, acceptedGifts;
  /**
   * placelimit and giftlimit are the first venue index and the first gift kind not yet allowed.
   * reactionNo comes from r.nextInt()%3, so it lies in -2..2 and picks the reply text.
   */
  int placelimit,giftlimit, reactionNo;
  
  /**
   * Counts win-screen paints to blink its caption.
   */
  int animCount;
             
	/**
	 * soundBuffer is scratch space shared by both loads. Each loadSound call copies what it read
	 * into its own array, so the second load can reuse the buffer.
	 */
	byte soundBuffer[] = new byte[100];
  /**
   * These initialisers run during construction, before startApp. A failed load leaves the field
   * null.
   */
  Sound introSound = loadSound(this, "/intro.ott", soundBuffer);
  Sound girlSound = loadSound(this, "/girl.ott", soundBuffer);
  
  /**
   * Holds the Gift objects bought at the mall, in purchase order. Giving a gift removes it whether
   * or not she accepts it.
   */
  Vector list = new Vector();
  /**
   * halfDay true means half a day has been spent beyond days; the status screen shows it as "&
   * 1/2". dateAccepted holds the last result of chinvitation or chfinal, and giftAccepted the last
   * result of chgift.
   */
  boolean halfDay, dateAccepted, giftAccepted;
   
  Random r = new Random();
  
  Image girl1, girl2, girl3, bmv, tri;
  
  
	/**
	 * no indexes gifts and pgifts. The class is an inner class, so callers create one with
	 * owner.new Gift(...).
	 */
	class Gift {
	 int no;
	
   public Gift()
   {
    no = 0;
   }

   public Gift(int item)
   {
     no = item;
   }
  }
	
	/**
	 * The Intro constructor loads every image and GameCanvas copies the screen size into width and
	 * height. Both happen before anything is shown.
	 */
	public HotDate() 
	{
		intro  =new Intro(this); 
		gc = new GameCanvas(this);
		disp  = Display.getDisplay(this);
	  }
	

	/**
	 * A fresh Gameover is built on every call, and its constructor resets the game flags. Callers
	 * set state to 20 only after this returns, so the timer never reaches go.scroll before go
	 * exists.
	 */
	public void End() 
	{
		go=new Gameover(this);
		disp.setCurrent(go);
	}
  
	/**
	 * Each pair of characters becomes one byte: digits give 0-9 and any other character, after
	 * uppercasing, is taken as A-F giving 10 and up. Example: "1F" gives 1*16+15 = 31. An odd
	 * length drops the last character, because the length is halved and rounded down.
	 */
	public static byte[] hexToBytes(String hex)
 {
   hex = hex.toUpperCase();
   int i = 0, j = 0;
   int arrayLength = hex.length() / 2;
   byte[] returnbyte = new byte[arrayLength];
   while (arrayLength > 0) {
    // extract two characters from hex string
    if(hex.charAt(j)>='0' && hex.charAt(j)<='9')
     i = hex.charAt(j) - 0x30;
    else
     i = hex.charAt(j) - 0x41 + 10;
    i = i * 16;
    if(hex.charAt(j+1)>='0' && hex.charAt(j+1)<='9')
    i += hex.charAt(j+1) - 0x30;
    else
     i = i + (hex.charAt(j+1) - 0x41 + 10);
    // convert into a byte
    returnbyte[j / 2] = (byte) i;
    // increment j by two
    j += 2;
    --arrayLength;
   }
   return returnbyte;
 }
 
	/**
	 * A single read call fills soundbuf, so the tone data is at most soundbuf.length bytes, 100
	 * here, and the new array is sized by the count read. Any exception, such as a missing
	 * resource, is printed and gives null. An empty stream makes read return -1, the array size
	 * becomes negative, and this catch also returns null.
	 */
	public static Sound loadSound(MIDlet m, String file, byte soundbuf[])
	{
		try
		{    
			DataInputStream dis = new DataInputStream(m.getClass().getResourceAsStream(file));
			byte sound[] = new byte[dis.read(soundbuf)];
			System.arraycopy(soundbuf, 0, sound, 0, sound.length);
			Sound s = new Sound(sound, Sound.FORMAT_TONE);
			dis.close();
			return s;
		}
		catch (Exception e) 
		{
			e.printStackTrace();
			return null;
		}
	}
		
	public void startApp() 
	{
	 // After pauseApp the host calls startApp again: the game and its timer go on as they were.
	 if(timer != null)
	 {
	  return;
	 }
	 // On first start the loading bar begins at counter 0. selY 77 with selNo 1 puts the bullet on
	 // the first of the six menu entries.
	 state =0;
   counter =0;
	 upKey =0;
	 downKey =0;
	 fireKey =0;
	 sound =0;
	 selX =0;
	 selY =77;
	 selNo =1;
	 menuItem =1;
	 heldKey=-1;
	 
	 // The timer calls FieldMover.run every 80 ms until destroyApp cancels it.
	 fm=new FieldMover(this);  
    timer = new Timer();
    timer.schedule(fm, 0, 80);
	
		disp.setCurrent(intro);
  	  	
    init();  	  	
    }
		
	public void pauseApp() 
	{
	
	}
	
	 /**
	  * Cancelling the timer stops FieldMover. Intro's state-6 paint calls this and then
	  * notifyDestroyed.
	  */
	 public void destroyApp(boolean unconditional) 
	{
   timer.cancel();
  } 
	
  /**
   * Resets every per-game value: 35 days, no girl, no money, all traits at 50, no credits or
   * minimums, and an empty gift list. startApp calls it, and Intro calls it again when state 10 is
   * entered after a game has ended.
   */
  public void init()
  {   
      selectedOpt=0;
      screen=0;
      chosenGirl=-1;
      balance=0;
      days=35;
      halfDay=false;
      dateAccepted=false;
      inviteCount=0;
      lastInc=-1;
      lastDec=-1;
      like=0;
      likeAdjustment=0;
      chosenGift=-1;
      giftAccepted=false;
      acceptedGifts=0;
      placelimit=3;
      giftlimit=3;
      reactionNo=0;
      block1=0;
      block2=0;
      detailView=0;
      list.removeAllElements();
   
   
   for(int x=0; x < 4; ++x)
   {
    pquality[x]=50;
   }

   for(int i=0; i< 3; ++i)
   {
    minq[i]=0;
    pcredits[i]=0;
   }

   // likeNo is nextInt()%3 made non-negative, so 0 to 2. The loop hands out consecutive values
   // with wraparound: likeNo 2 gives likes {2,0,1}.
   int likeNo = r.nextInt()%3;
   if(likeNo<0)
   {
   likeNo=-likeNo;
   }
   
   for (int y=0; y< 3; ++y)
   {
    likes[y]= likeNo;
    likeNo++;
    if(likeNo >= 3)
    {
     likeNo=0;
    }
    
   }
  }
  	  

 	 /**
 	  * Runs the checks in order, and any failed check returns false: enough money (failing costs 5
 	  * likeAdjustment), venue below placelimit, every course at its minimum, random refusals, and
 	  * a coin flip. On success it adds the venue bonus, recalculates like, pays the venue and
 	  * opens more venues. inviteCount rises on every call, so a refused first invitation makes the
 	  * next call count as the second.
 	  */
 	 public boolean chinvitation()
  	 {
  		int ran;
  		boolean credits = false;
  		inviteCount++;
  		
  		if(balance < cplaces[selectedOpt])
  		{
  			likeAdjustment-=5;
  			return false;
  		}
  		if(selectedOpt>=placelimit)
  		{
  		return false;
  		}
      for(int i=0; i<3; ++i)
      {
      	if(pcredits[i]<minq[i])
      	{
 				return false;
 			}
 		}
 		
 		// credits becomes true if any course still has 0 credits, which raises the refusal odds
 		// below.
 		for(int j=0; j<3; ++j)
 		{
 		 	if(pcredits[j]==0)
  			credits=true;
  		}
  		
  		// ran is 0 to 9. A first invitation is refused on 2 of 10 values when every course has
  		// credits, and on 4 of 10 when one has none. Later invitations below use 3 and 5 of 10.
  		// From the fourth call on, this random check is skipped.
  		if(inviteCount==1)
  		{
   			ran = r.nextInt()%10;
   			if(ran<0)
    			ran=-ran;

   			if(ran<2 && credits==false)
   			{
    			return false;
   			}

   			else if(ran<4 && credits==true)
   			{
    			return false;
   			}
  		}
  		if(inviteCount==2||inviteCount==3)
  		{
   			ran = r.nextInt()%10;
   			if(ran<0)
    			ran=-ran;

   			if(ran<3 && credits==false)
   			{
    			return false;
   			}

   			else if(ran<5 && credits==true)
   			{
    			return false;
   			}
  		}

  		// Even after the checks above pass, random is 0 or 1 and a 0 refuses, so half of these
  		// outcomes still fail.
  		int random=r.nextInt()%2;

  		if(random<0)
   			random=-random;

  		if(random==0)
   			return false; 

  		// A venue that fits the invitation number adds 3 to likeAdjustment: venues 0-2 on the first,
  		// 3-4 on the second, 5-6 on the third.
  		if((inviteCount==1 && selectedOpt<=2)||(inviteCount==2 && selectedOpt>=3 && selectedOpt <=4)||(inviteCount==3 && selectedOpt>=5))
  		{
  			likeAdjustment+=3;
  		}
  		
  		calclike();

  		// Money is taken only here, after acceptance, so a refused invitation costs nothing but
  		// the day.
  		balance-=cplaces[selectedOpt];

 			// The first accepted date opens venues 3 and 4, and the second opens 5 and 6. After
 			// that, placelimit stays at 7, the number of venues.
 			if(placelimit==3)
       placelimit=5;
      else if(placelimit==5)
       placelimit=7;
       
  		return true;
  	}
  
  /**
   * like gives 20 per category whose credits meet its minimum. Otherwise it gives credits/2 for a
   * minimum of 40, or credits/3 for a minimum of 60. likeAdjustment is then added and the result
   * clamped to 0..85. Example: minq {60,0,0}, pcredits {30,10,0}, likeAdjustment 3 gives
   * 10+20+20+3 = 53.
   */
  public void calclike()
  {
   	like=0;
  	for(int i=0; i<3; ++i)
   	{
    	if(pcredits[i] >= minq[i])
     		like += 20;
    	else
    	{
     		if(minq[i]==40)
      			like = like + (pcredits[i]/2);

     		if(minq[i]==60)
      			like = like + (pcredits[i]/3);
    	}
   	}

   	like += likeAdjustment;

   	if(like >= 85)
    like=85;

   	else if(like <= 0)
    like=0;   
  }
  
  /**
   * Accepts a gift only if like is at least 45 and the selected gift's kind is below giftlimit (3,
   * then 6, then 8). The random checks follow the same pattern as chinvitation.
   */
  public boolean chgift()
  {
  	int ran;
  	boolean credits =false;
  	// The gift kind comes from the list entry at selectedOpt. The FIRE handler calls this only
  	// when the list is non-empty, and UP and DOWN keep selectedOpt within the list.
  	int kind = ((Gift)list.elementAt(selectedOpt)).no;
   	if(kind>=giftlimit)
   	{
    	return false;
   	}

   	if(like<45)
    return false;

   	for(int j=0; j<3; ++j)
   	{
    	if(pcredits[j]==0)
     	credits=true;
   	}

   	// ran is 0 to 9. The gift is refused on 2 of 10 values when every course has credits and on 3
   	// of 10 when one has none. The same odds hold for invitations 2 and 3, and higher counts skip
   	// the check.
   	if(inviteCount==1)
   	{
    	ran = r.nextInt()%10;
    	if(ran<0)
    	ran=-ran;

    	if(ran<=1 && credits==false)
    	{
     		return false;
    	}
    else if(ran<=2 && credits==true)
    	{
     		return false;
    	}
   	}

   	if(inviteCount==2||inviteCount==3)
   	{
    	ran = r.nextInt()%10;
    	if(ran<0)
    	ran=-ran;

    	if(ran<=1 && credits==false)
    	{
     		return false;
    	}
    	
    	else if(ran<=2 && credits==true)
    	{
     		return false;
    	}
   	}

   	// A further coin flip follows, and a 0 refuses half of the gifts that got this far.
   	int random=r.nextInt()%2;
   	if(random<0)
   	random=-random;
    if(random==0)
   
   	return false; 

   	// A gift kind that fits the invitation number adds 3 to likeAdjustment: 0-2 on the first, 3-5
   	// on the second, 6 and up on the third.
   	if((inviteCount==1 && kind<=2)||
      (inviteCount==2 && kind>=3 && kind <=5)||
      (inviteCount==3 && kind >=6))
   	{
    	likeAdjustment+=3;
   	}
   	// chfinal and the end screen need at least 3 accepted gifts.
   	acceptedGifts++;
   	// The first accepted gift allows kinds 3 to 5, and the second allows all eight kinds.
   	if(giftlimit==3)
    giftlimit=6;
   	else if(giftlimit==6)
    giftlimit=8;

  	return true;
  }
  
	/**
	 * Draws one row per string, lineHeight apart from y; on the main menu every row is drawn 15 px
	 * higher. The selected row is white and the others gold. On the main menu the first two rows
	 * turn grey once visited. The grey is only a look: the lock itself lives in
	 * GameCanvas.keyPressed.
	 */
	public void drawMenu(Graphics g, String str[], int x, int y, int selection, int lineHeight)
 	{
  		DirectUtils.getDirectGraphics(g);
  		for(int i=0; i < str.length; ++i)
  		{
  			if(i==selection)
   			{
    			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
    			g.setColor(0xFFFFFF);
    			if(screen==0)
     				g.drawString(str[i],x,y+i*lineHeight-15,(Graphics.TOP | Graphics.LEFT));
    			else
     				g.drawString(str[i],x,y+i*lineHeight,(Graphics.TOP | Graphics.LEFT));
   			}
   			else  
   			{
    			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
    			g.setColor(0xFFCC00);

    			if(i==0 && block1==1 && screen==0)
     				g.setColor(0x999999);
    			if(i==1 && block2==1 && screen==0)
     				g.setColor(0x999999);

    			if(screen==0)
     				g.drawString(str[i],x,y+i*lineHeight-15,(Graphics.TOP | Graphics.LEFT));
    			else
     				g.drawString(str[i],x,y+i*lineHeight,(Graphics.TOP | Graphics.LEFT));
   			}
  		} 
	}
	
	/**
	 * Each value is right-aligned at x, so the numbers sit in a column beside drawMenu's labels.
	 * The prefix is "Cr " on the college screen and "$ " elsewhere.
	 */
	public void drawint(Graphics g,  int values[], int x, int y, int selection, int lineHeight)
 	{
  		DirectUtils.getDirectGraphics(g);
  		
  		String currency;
  		if(screen==3)
   			currency="Cr ";
  		else
   			currency = "$ ";

  		for(int i=0; i < values.length; ++i)
  		{
   			if(i==selection)
   			{
    			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
    			g.setColor(0xFFFFFF);
    			g.drawString(currency+values[i],x,y+i*lineHeight,(Graphics.TOP | Graphics.RIGHT));
   			}
   			
   			else  
   			{
    			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
    			g.setColor(0xFFCC00);
    			g.drawString(currency+values[i],x,y+i*lineHeight,(Graphics.TOP | Graphics.RIGHT));
   			}
  		} 
	}
	
	/**
	 * Lists the gifts with 1-based numbers, drawing only rows whose top lies between 71 and 189.
	 * The caller lowers y as the selection moves down to scroll the list. Example: selectedOpt 7
	 * gives y 35, so row 7 lands at 175 and rows 0 and 1 fall outside and are skipped.
	 */
	public void drawobj(Graphics g,  Vector items, int x, int y, int selection, int lineHeight)
 	{
  		DirectUtils.getDirectGraphics(g);
  		for(int i=0; i < items.size(); ++i)
  		{
   			Gift gift = (Gift)items.elementAt(i);
   		
   			if((y+i*lineHeight)> 70 && (y+i*lineHeight)< 190)
   			{
   				if(i==selection)
   				{
    				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
    				g.setColor(0xFFFFFF);
    				g.drawString((i+1)+" "+gifts[gift.no],x,y+i*lineHeight,(Graphics.TOP | Graphics.LEFT));
   				}
   				else
   				{
    				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
    				g.setColor(0xFFCC00);
    				g.drawString((i+1)+" "+gifts[gift.no],x,y+i*lineHeight,(Graphics.TOP | Graphics.LEFT));
   				}
   			}
  		} 
	}
	
	/**
	 * Fewer than 3 accepted gifts gives false. Otherwise it gives true when every course meets its
	 * minimum and the balance is not negative, and true on 7 of 10 random values if not. Example:
	 * with 3 gifts, pcredits {50,10,0} and minq {60,0,0}, Study falls short, so success is 70%.
	 */
	public boolean chfinal()
	{
    	int goFactor=1;

    	for(int i=0; i<3; ++i)
    	{
     		if(pcredits[i]<minq[i])
      		goFactor=0;
    	}

    	if(balance<0)
     		goFactor=0;

    	if(acceptedGifts<3 )
     		return false;

    	
    	if(goFactor==1)
     		return true;

    	else
    	{
     		int rt=r.nextInt()%10;

     		if(rt<0)
      		rt=-rt;

     		if(rt<3)
      		return false;

     		else 
      		return true;
    	}
  }
	
	
		/**
		 * Shown after End. In state 20 the timer calls scroll, which only repaints; that keeps the
		 * win caption blinking.
		 */
		public static class Gameover extends FullCanvas
		{
			private HotDate owner;
			
			public void scroll()
   		{	
  			repaint();
   			return;
			}
		
			 /**
			  * gameEnded 1 makes the next game start call init, and gameActive 0 makes the menu's
			  * first entry read "Play Again". The intro tune restarts if sound is on, and any
			  * exception, for example from a null Sound, is ignored.
			  */
			 public Gameover(HotDate hotdate)
   		{
   		 owner =hotdate;
			 owner.gamePaint = 0;
    	owner.gameEnded = 1;
			 owner.gameActive=0;
			 owner.animCount=0;
   
   		 try
   		 {
      		if(owner.sound==0)
      		{
       			owner.introSound.stop();
       			owner.girlSound.stop();
       			owner.introSound.play(1);
      		}
   		 } 
   		 catch(Exception e){}
	  }  
 	
			public void paint(Graphics g)
			{
    			g.setColor(0x000000);
    			g.fillRect(0,0,owner.width,owner.height);
    			g.setColor(0xFFFFFF);
    
     		// The losing picture appears when there are fewer than 3 accepted gifts and no
     		// accepted date; any other case shows the chosen girl's picture.
     		if(owner.acceptedGifts<3 && owner.dateAccepted==false)
     		{
      		g.drawImage(owner.gover,0,0,Graphics.TOP | Graphics.LEFT);
      		g.setColor(0xFFCC00);
      		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
      		g.drawString("Get off me you twit!",owner.width/2,owner.height/2,(Graphics.TOP | Graphics.HCENTER));
     		}

     		else
     		{
      		switch(owner.chosenGirl)
      		{
       			case 0: g.drawImage(owner.girl1,0,20,Graphics.TOP | Graphics.LEFT);
       			break;
       			case 1: g.drawImage(owner.girl2,0,20,Graphics.TOP | Graphics.LEFT);
       			break;
       			case 2: g.drawImage(owner.girl3,0,20,Graphics.TOP | Graphics.LEFT);
       			break;

      		}

      		g.setColor(0xFFCC00);
      		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
      		g.drawString("Yeah baby Yeah!",owner.width/2,5,(Graphics.TOP | Graphics.HCENTER));
      
      		// The caption shows while animCount is below 7 and is hidden from 7 on. At 15 the
      		// count restarts, so the text blinks.
      		if(owner.animCount < 7)
       			g.drawString("You Scored With "+owner.girls[owner.chosenGirl],owner.width/2,30,(Graphics.TOP | Graphics.HCENTER));
      		else if(owner.animCount >=15)
       			owner.animCount=0;

      		owner.animCount++;
     		}
   	} 
   
   	/**
   	 * FIRE or key code -6 returns to the main menu (state 2) on the Intro canvas. There, gameEnded
   	 * 1 and gameActive 0 give "Play Again".
   	 */
   	public void keyPressed(int key)
   	{       
    	int gameAction = getGameAction(key);
    	switch(gameAction)
    	{
     		case FIRE:
        		owner.state = 2;
        		owner.disp.setCurrent(owner.intro);       
        	break;
        	default:
        	if(key==-6)
        	{	
         			owner.state = 2;
         			owner.disp.setCurrent(owner.intro);
        	}  
     	}
    }
   }//end class
	 
	/**
	 * Runs on the timer thread every 80 ms and sends the tick to the canvas that matches
	 * owner.state.
	 */
	static class FieldMover extends TimerTask 
	{	private HotDate owner;
  	 FieldMover(HotDate h)
  			{
  				owner=h;
  			}
	 public void  run()
	 {	  
  		// State 20 is set only after End has built go, so go is not null when this branch runs.
  		if(owner.state==10)
  		{
   			owner.gc.scroll() ;
  		}
  	else if (owner.state==20)
  		{
   			owner.go.scroll();
  		}
  	else
  		{
   			owner.intro.scroll1() ;
  		}
	}
	}
	
	
	/**
	 * One canvas serves the loading bar, intro, main menu, help, about and exit, and switches on
	 * owner.state in paint. scroll1 turns key flags into state changes, and state 10 hands the
	 * display to GameCanvas.
	 */
	public static class Intro extends FullCanvas
	{
		private HotDate owner;
		public Intro(HotDate hotdate)
  	{
  		owner = hotdate;
    	// All the images load in one try block, so a failure leaves that image and every later one
    	// null. gover shares the bg Image.
    	try{
    	
     		owner.gintro = Image.createImage("/intro.gif");
     		owner.load = Image.createImage("/loading.gif");
   			owner.menu = Image.createImage("/menu.gif");
     		owner.joy = Image.createImage("/joystick.png");
     		owner.bul = Image.createImage("/bullet.gif");
     		owner.bg = Image.createImage("/bg.gif");
     		owner.girl1 = Image.createImage("/girl1.gif");
     		owner.girl2 = Image.createImage("/girl2.gif");
     		owner.girl3 = Image.createImage("/girl3.gif");
     		owner.bmv = Image.createImage("/bmv.gif");
     		owner.tri = Image.createImage("/tri.gif");
   			owner.help = Image.createImage("/help.gif");
     		owner.gover=owner.bg;     
   	}catch(Exception e){}
   }
		
		
   	/**
   	 * helpPage is 0 to 2 and resets to 0 each time the main menu is drawn, so help always opens on
   	 * its first page.
   	 */
   	int helpPage=0;
   	public void paint(Graphics g)
   {
     	DirectGraphics dg = DirectUtils.getDirectGraphics(g);
     	// counter counts paints; in state 0 it sizes the loading bar.
     	owner.counter++;

     	if(owner.state==0)
     	{
      		g.drawImage(owner.load,0,0,Graphics.TOP | Graphics.LEFT);
      		g.setColor(0xFF0000); //Red
      		// A red 105 px track fills with black 5 px per paint. After 20 paints, 100 px, the
      		// state moves to 1 and the intro tune plays.
      		g.fillRect(39,192,105,8);
      		g.setColor(0x000000); //Black
      		g.fillRect(39,192,owner.counter*5,8);

      		if(owner.  counter >= 20 )
      		{
       			owner.  state=1;
       			owner.  counter=0;
       			owner. step=0;
       			owner.introSound.play(1);
       			
      		}
     	}

    
     	

     	else if(owner.state==1)
     	{
       			// step 5 tells scroll1 that the intro is up and that FIRE may open the menu.
       			owner. step=5;
       			owner .introCount++; 
       			g.drawImage(owner.gintro,0,0,Graphics.TOP | Graphics.LEFT);
       			g.setColor(0x000000); //Black
       			g.fillRect(39,192,105,8);
       			g.setColor(0xFFFFFF); //White
       			
					// introCount rises by 2 per paint, and the joystick image is hidden when it is
					// a multiple of 5. The count runs 2, 4, 6, 8, 10, 12 and then resets, so the
					// image is hidden one paint in six.
					owner.introCount++;
    			if(owner.introCount%5!=0)
     					g.drawImage(owner.joy,42,192,Graphics.TOP | Graphics.LEFT);
     				if(owner.introCount>10)
      					owner.introCount=0;
     	}

    
    	

     	else if (owner.state==2)
     	{
      		 helpPage = 0;
      		g.drawImage(owner.menu,0,0,Graphics.TOP | Graphics.LEFT);
      		g.drawImage(owner.bul,25,owner.selY, Graphics.TOP | Graphics.LEFT) ;
      
      		g.setColor(0x0000); //Black
      		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
      
      		// The first entry reads "Continue2play" while a game is in progress. Otherwise it
      		// reads "Play Again" after a finished game or "Start2play" before the first one.
      		if(owner.gameEnded==1)
      		{
       			if(owner.gameActive==1)
       			{
        				if(owner.menuItem==1)
         					g.setColor(0xFFFFFF);
        				else
         					g.setColor(0xFFCC00);
       				g.drawString("Continue2play",50, 80,(Graphics.TOP | Graphics.LEFT));	
       			}
       			else
        				{
        					if(owner.menuItem==1)
           						g.setColor(0xFFFFFF);
        					else
           						g.setColor(0xFFCC00);
        					g.drawString("Play Again",50, 80,(Graphics.TOP | Graphics.LEFT));
        				}
      		}  

      		if(owner.gameEnded!=1)
      		{
       			if(owner.gameActive==1)
       			{
        				if(owner.menuItem==1)
         					g.setColor(0xFFFFFF);
        				else
         					g.setColor(0xFFCC00);
       				g.drawString("Continue2play",50, 80,(Graphics.TOP | Graphics.LEFT));	
       			}
       			else
        				{
        					if(owner.menuItem==1)
           			g.setColor(0xFFFFFF);
        					else
           						g.setColor(0xFFCC00);
        					g.drawString("Start2play",50, 80,(Graphics.TOP | Graphics.LEFT));
        				}
      		}

      		if(owner.menuItem==2)
      		{
       			g.setColor(0xFFFFFF); 
       			g.drawString("Game2play",50, 95,(Graphics.TOP | Graphics.LEFT));
      		}
	
      		else
      		{
       			g.setColor(0xFFCC00);
       			g.drawString("Game2play",50, 95,(Graphics.TOP | Graphics.LEFT));
      		}
		

    		if(owner.menuItem==3)
      			{
       				g.setColor(0xFFFFFF); 
       				g.drawString("How2play",50, 110,(Graphics.TOP | Graphics.LEFT));
      			}
      		else
      			{
       				g.setColor(0xFFCC00);
       				g.drawString("How2play",50, 110,(Graphics.TOP | Graphics.LEFT));
      			}
		

    		if(owner.menuItem==4)
      			{
       				g.setColor(0xFFFFFF); 

       				if(owner.sound==0)
        				g.drawString("Sound(on)",50, 125,(Graphics.TOP | Graphics.LEFT));
       				else	
        				g.drawString("Sound(off)",50, 125,(Graphics.TOP | Graphics.LEFT));
      			}
      		else
      			{
       				g.setColor(0xFFCC00);
       				if(owner.sound==0)
        				g.drawString("Sound(on)",50, 125,(Graphics.TOP | Graphics.LEFT));
       				else
        				g.drawString("Sound(off)",50, 125,(Graphics.TOP | Graphics.LEFT));
      			}
		

	
    		if(owner.menuItem==5)
      			{
       				g.setColor(0xFFFFFF); 
       				g.drawString("About",50, 140,(Graphics.TOP | Graphics.LEFT));
      			}
      		else
      			{
       				g.setColor(0xFFCC00);
       				g.drawString("About",50, 140,(Graphics.TOP | Graphics.LEFT));
      			}
		
    		if(owner.menuItem==6)
      			{
       				g.setColor(0xFFFFFF); 
       				g.drawString("Exit",50, 155,(Graphics.TOP | Graphics.LEFT));
      			}
      		else
      			{
       				g.setColor(0xFFCC00);
       				g.drawString("Exit",50, 155,(Graphics.TOP | Graphics.LEFT));
      			}
    
     	} 

    
    	

     	else if (owner.state==3)
     	{
     		g.drawImage(owner.menu,0,0,Graphics.TOP | Graphics.LEFT);
     		g.setColor(0xFFCC00);
     		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
     		g.drawString("Game2play ",getWidth()/2,65,(Graphics.TOP | Graphics.HCENTER));
     		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
     		g.drawString("Valentine’s Day is a Month ",20,90,(Graphics.TOP | Graphics.LEFT));
     		g.drawString("away and you need a Hot ",20,102,(Graphics.TOP | Graphics.LEFT));
     		g.drawString("Date. No one wants to sit  ",20,114,(Graphics.TOP | Graphics.LEFT));
     		g.drawString("at home watching soppy  ",20,126,(Graphics.TOP | Graphics.LEFT));
     		g.drawString("soap operas. So get moving,",20,138,(Graphics.TOP | Graphics.LEFT));
     		g.drawString("get grooving and sweep ",20,150,(Graphics.TOP | Graphics.LEFT));
     		g.drawString("the gals off their feet.",20,163,(Graphics.TOP | Graphics.LEFT));
     	}
 

    
     	

     	else if (owner.state==4)
     	{
     		g.drawImage(owner.menu,0,0,Graphics.TOP | Graphics.LEFT);
     		g.setColor(0xFFCC00);
     		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
     		
    			// Pages 0 and 1 draw the tri image flipped at the bottom, and pages 1 and 2 draw
    			// it unflipped at the top, marking the pages before and after.
    			if(helpPage==0)
    			{
    				g.drawString("How2play",getWidth()/2-25,50,(Graphics.TOP | Graphics.HCENTER));
    				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
     				g.drawString("Fire to open a menu and to ",20,75,(Graphics.TOP | Graphics.LEFT));
     				g.drawString("make a selection. Up, Down,",20,87,(Graphics.TOP | Graphics.LEFT));
    					g.drawString("Left and Right to navigate ",20,99,(Graphics.TOP | Graphics.LEFT));
    					g.drawString("the menu.",20,111,(Graphics.TOP | Graphics.LEFT));
    					g.drawString("Follow the steps- ",owner.width/2,128,(Graphics.TOP | Graphics.HCENTER));
    					g.drawString("Fix your traits, choose a ",20,145,(Graphics.TOP | Graphics.LEFT));
    					g.drawString("gal based on your nature,",20,157,(Graphics.TOP | Graphics.LEFT));
    					dg.drawImage(owner.tri,owner.width/2-4,173,Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_VERTICAL);
    				}
    		
    			else if(helpPage==1)
    			{
    			 
					 g.drawImage(owner.tri,owner.width/2-4,60,Graphics.TOP | Graphics.LEFT);
    			 g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
     			g.drawString("earn study credits to get ",20,75,(Graphics.TOP | Graphics.LEFT));
     			g.drawString("a job. Head to the mall and ",20,87,(Graphics.TOP | Graphics.LEFT));
    			 g.drawString("buy her a gift. Take it easy, ",20,99,(Graphics.TOP | Graphics.LEFT));
     			g.drawString("start with the simple and",20,111,(Graphics.TOP | Graphics.LEFT));
     	 g.drawString("add to the dimples. Invite ",20,123,(Graphics.TOP | Graphics.LEFT));
    			 g.drawString("her out and again,remember",20,135,(Graphics.TOP | Graphics.LEFT));
    		 	g.drawString("don't act too fast.If you've ",20,147,(Graphics.TOP | Graphics.LEFT));
     			g.drawString("played your cards well, she'll",20,159,(Graphics.TOP | Graphics.LEFT));
     			dg.drawImage(owner.tri,owner.width/2-4,173,Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_VERTICAL);
    			}
    		
    			if(helpPage==2)
    			{
     			g.drawImage(owner.tri,owner.width/2-4,60,Graphics.TOP | Graphics.LEFT);
    			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
    				g.drawString("dance to your tunes!",20,75,(Graphics.TOP | Graphics.LEFT));
     		g.drawString("Keep checking Stats to ",20,87,(Graphics.TOP | Graphics.LEFT));
     			g.drawString("see how many days you ",20,99,(Graphics.TOP | Graphics.LEFT));
    					g.drawString("have left and your credit ",20,111,(Graphics.TOP | Graphics.LEFT));
    					g.drawString("status. Also  see how much  ",20,123,(Graphics.TOP | Graphics.LEFT));
    			 g.drawString("the girl likes you. ",20,135,(Graphics.TOP | Graphics.LEFT));
    			}
		
    
     	} 

    
     	

     	 else if (owner.state==5)
     	{
    		 g.setColor(0x000000);
    			g.fillRect(0,0,owner.width,owner.height);
    		
     		g.drawImage(owner.menu,0,0,Graphics.TOP | Graphics.LEFT);
     		g.setColor(0xFFCC00);
     		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
    			g.drawString("About",getWidth()/2-25,45,(Graphics.TOP | Graphics.HCENTER));
     		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
     		g.drawString("Copyright © Sample Studio Ltd.",20,75,(Graphics.TOP | Graphics.LEFT));
    			g.drawString("For any enquiries, send an ",20,87,(Graphics.TOP | Graphics.LEFT));
    			g.drawString("email to ",20,99,(Graphics.TOP | Graphics.LEFT));
    			g.drawString("games@samplestudio.example.",20,111,(Graphics.TOP | Graphics.LEFT));
    			g.drawString("Visit us at ",20,125,(Graphics.TOP | Graphics.LEFT));
    			g.drawString("www.samplestudio.example",20,137,(Graphics.TOP | Graphics.LEFT));
    			
     	}
 
 	
    	else if(owner.state==6)
    	{
      		// Exit: stops the timer, then tells the host the MIDlet is done.
      		owner.destroyApp(false);
      		owner.notifyDestroyed();
    	}
		
	else if(owner.state == 10)	
		{
      	// init runs here only if the previous game ended; returning from the game via key -6 keeps
      	// the game as it was. After setCurrent, the timer drives gc in state 10.
      	owner.gamePaint=0;
      	if(owner.gameEnded==1)
      	{
      		owner.init();
       		owner.gameEnded=0;
      	}
      	owner.disp.setCurrent( owner.gc);
  		}
   }
   
   
   /**
    * Called every tick in states other than 10 and 20. The first branch that matches a set fireKey
    * wins, so one press causes at most one change. fireKey is cleared when a branch uses it. The
    * final repaint is what animates the loading bar and the intro.
    */
   public void scroll1()
   {
    if(owner.fireKey ==1 && owner.step ==5)
     	{
      		owner.state =2;
      		owner.step=0;
      		owner.fireKey =0;
     	}
    else if(owner.fireKey ==1 && owner.state ==2 && owner.menuItem ==1)
     	{
      		// Start or continue: the state-10 paint then switches the display to the game canvas.
      		owner.state =10;
      		owner.fireKey =0;
     	}
    
    else if(owner.fireKey ==1 && owner.state ==2 && owner.menuItem ==2)
     	{
      		owner.state =3;
      		owner.fireKey =0;
     	}
    
    else if(owner.fireKey ==1 && owner.state ==3 && owner.menuItem ==2)
     	{
      		owner.state =2;
      		owner.fireKey =0;
     	}
    
    else if(owner.fireKey ==1 && owner.state ==2 && owner.menuItem ==3)
     	{
      		owner.state =4;
      		owner.fireKey =0;
     	}
    
    else if(owner.fireKey ==1 && owner.state ==4 && owner.menuItem ==3)
     	{
      		owner.state =2;
      		owner.fireKey =0;
     	}

    
    else if(owner.fireKey ==1 && owner.state ==2 && owner.menuItem ==4 && owner.sound ==0)
     	{
      		owner.sound =1;
      		owner.fireKey =0;
     	}

    
    else if(owner.fireKey ==1 && owner.state ==2 && owner.menuItem ==4 && owner.sound ==1)
     	{
      		owner.sound =0;
      		owner.fireKey =0;
     	}
	
    else if(owner.fireKey ==1 && owner.state ==2 && owner.menuItem ==5)
     	{
      		owner.state=5;
      		owner.fireKey =0;
     	}
    
    else if(owner.fireKey ==1 && owner.state ==5 && owner.menuItem ==5)
     	{
      		owner.state=2;
      		owner.fireKey =0;
     	}

    else if(owner.fireKey ==1 && owner.state ==2 && owner.menuItem ==6)
    	{
      		// fireKey stays set, but the next paint in state 6 ends the MIDlet.
      		owner.state=6;
     	}
    
    repaint();
   }
   
   /**
    * In state 2, UP and DOWN move the bullet 15 px per entry and wrap between entries 1 and 6; in
    * state 4 they page through help, kept within 0 to 2. FIRE and key code -6 only raise fireKey,
    * and scroll1 acts on it at the next tick. Any other key is ignored.
    */
   public void keyPressed(int key)
  {       
    int gameAction = getGameAction(key);
    
    switch(gameAction)
     {
     case UP:
     	{
      	if (owner.state== 2){
       if( owner.selNo >1 )
       {
        owner.selNo --;
        owner.selY -=15;
       }
       
       if (owner.selNo <= 1 )
       
       {
        owner.selNo =1;
       }
       owner.menuItem --;
       if( owner.menuItem <1 )
       {
        owner.fireKey =0;
        owner.selY =155;
        owner.selNo =6;
        owner.menuItem =6;
        
       }
      }
     if (owner.state ==4)
     {
     helpPage--;
     if(helpPage<=0)
      helpPage=0;
     }
     }
     
     break;
     
     case DOWN:
      {
       if(owner.state ==2)
       {
       	if( owner.selNo <=5 )
       	{
        owner.selNo ++;
        owner.selY +=15;
       	}
        
       owner.menuItem ++;
       if( owner.menuItem > 6 )
       {
        owner.fireKey =0;
        owner.selY =77;
        owner.selNo =1;
        owner.menuItem =1;
        
       }
      }
     if (owner.state ==4)
     {
     helpPage++;
     if (helpPage >=2)
     helpPage=2;
     }
     }
     break;
      
     case FIRE:
     {
      
      if (owner.fireKey ==0)
      
      { owner.fireKey =1; }
     }
     break;
     
     default:
     
     if(key ==-6&& owner.fireKey ==0)
      
     {owner.fireKey =1; 
     
    }
    }
    }//keypressed
  
}//class

/**
 * Plays the game itself. paint draws whatever owner.screen encodes, keyPressed handles navigation
 * and the game actions, and scroll runs on each timer tick to move a trait slider while LEFT or
 * RIGHT is held.
 */
public static class GameCanvas extends FullCanvas
{
 private HotDate owner; 

 /**
  * width and height are read from this canvas and used by all three canvases.
  */
 public GameCanvas(HotDate hotdate)
 {
  owner = hotdate;
		owner.highscorecheck = true;
		owner.highscoretext = false;
		owner.width = this.getWidth();
  	owner.height = this.getHeight();
	}

 	public void paint(Graphics g)
  {
   // gameActive 1 makes the main menu offer "Continue2play". gamePaint counts paints up to 2, and
   // the menu and state-10 paths reset it to 0.
   owner.gameActive=1;
   DirectUtils.getDirectGraphics(g);
   owner.gamePaint = owner.gamePaint +1;
   if(owner.gamePaint >=2)
   owner.gamePaint=2;

   g.setClip(0,0, owner.width,owner.height);
    
   g.drawImage(owner.bg,0,0,Graphics.TOP | Graphics.LEFT);
   g.setColor(0xFFCC00); //Gold
   g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
   
   // The game ends once the days run out (0 with no half day left, or negative). The exception is
   // the invite menu, an invitation answer or a gift answer, so a date in progress can finish
   // first.
   if(((owner.days==0 && owner.halfDay==false)||owner.days<0) && owner.screen !=6 && ((owner.screen<=60)||(owner.screen>=70))&&((owner.screen<=610)||(owner.screen>=699)))
   {
    owner.gameEnded =1;    
    owner.End();
    owner.state = 20;
    // Clearing dateAccepted here makes the end screen judge only by acceptedGifts: 3 or more still
    // shows the win picture.
    owner.dateAccepted =false;
    return;
   }
   if(owner.screen ==0)
   {
    owner.detailView=0;
    // With one day left (1 with no half, or 0 with a half) the menu is replaced by this message,
    // and FIRE on it runs chfinal in keyPressed.
    if((owner.days==1 && owner.halfDay==false)||(owner.days==0 && owner.halfDay==true))
    {
     g.drawString("Last day Dude! ",owner.width/2,30,Graphics.TOP | Graphics.HCENTER);
     g.drawString("Will you get lucky tonight?",owner.width/2,45,Graphics.TOP | Graphics.HCENTER);
     g.drawString("Be a Man.",owner.width/2,60,Graphics.TOP | Graphics.HCENTER);
     g.drawString("Press 5.",owner.width/2,180,Graphics.TOP | Graphics.HCENTER);
    }
    else
    {
     owner.drawMenu(g, owner.amenu,40, 40, owner.selectedOpt,20) ;
     g.setColor(0x66CC00);
     g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
     g.drawString("Press '9' For Help",owner.width/2,owner.height-40,Graphics.TOP | Graphics.HCENTER);
     g.drawString("In Every Menu.",owner.width/2,owner.height-25,Graphics.TOP | Graphics.HCENTER);
    }
   }
   /////////////////////////////////////////////
   
   if(owner.screen ==1)
   {
    owner.block1=1;
    if(owner.detailView==0)
    {
	    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
	    g.drawString("Define Yourself",owner.width/2,20,Graphics.TOP | Graphics.HCENTER);
	    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
	    
	    for(int w=0; w<4; ++w)
	    {
	     if(w==owner.selectedOpt)
	      g.setColor(0xFFFFFF); //White
	     else 
	      g.setColor(0xFFCC00); //Gold
	     
	     // Rows are 35 px apart. The marker sits at x = 50+pquality on a 100 px track, so a trait
	     // of 53 puts it at x 103.
	     g.drawString(owner.quality[w]+" :",20,40+35*w,Graphics.TOP | Graphics.LEFT);
	     g.setColor(0x000000); //Black
	     g.fillRect(50,59+35*w,100,2);
	     g.setColor(0xFE6B00); //Orange
	     g.fillRect(50+owner.pquality[w],55+35*w,2,10);
	    }  
    }
    
    else if(owner.detailView==1)
    {
    	 g.setColor(0xFFCC00); //Gold
     g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
     g.drawString("Fix your personality here",14,30,Graphics.TOP | Graphics.LEFT);
     g.drawString("to attract your hot date.",14,45,Graphics.TOP | Graphics.LEFT);
     g.setColor(0x66CC00);
     g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
     g.drawString("Press '9' To Continue",owner.width/2,owner.height-35,Graphics.TOP | Graphics.HCENTER);
    }
   }
   
      /////////////////////////////////////////////
   if(owner.screen ==2 )
      {
      	owner.block2=1;
      	if(owner.detailView==0)
       	{
     		g.setColor(0xFFCC00); //Gold
     		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
     		g.drawString("Choose ur Muse",owner.width/2,25,Graphics.TOP | Graphics.HCENTER);
    			owner.drawMenu(g, owner.girls,40, 55, owner.selectedOpt,20) ;
       	}
    
     	else if(owner.detailView==1)
     	{
     		g.setColor(0xFFCC00); //Gold
     		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
     
       	g.drawString("Choose the woman you",14,30,Graphics.TOP | Graphics.LEFT);
    g.drawString("seek & make sure she",14,45,Graphics.TOP | Graphics.LEFT);
    g.drawString("matches your",14,60,Graphics.TOP | Graphics.LEFT);
    g.drawString("personality.",14,75,Graphics.TOP | Graphics.LEFT);
    g.setColor(0x66CC00);
     		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
     		g.drawString("Press '9' To Continue",owner.width/2,owner.height-35,Graphics.TOP | Graphics.HCENTER); 
    }
    }

/////////////////////////////////////////////

   if(owner.screen >20 && owner.screen < 30 && owner.detailView==0)
   {
    g.setColor(0x000000); //Black
    g.fillRect(0,0,owner.width,owner.height);
    
    switch(owner.screen)
    {
     case 21: g.drawImage(owner.girl1,0,20,Graphics.TOP | Graphics.LEFT);
       break;
     case 22: g.drawImage(owner.girl2,0,20,Graphics.TOP | Graphics.LEFT);
     break;
     case 23: g.drawImage(owner.girl3,0,20,Graphics.TOP | Graphics.LEFT);
     break;
    }
    
    g.setColor(0xFFCC00); //Gold
    
    // screen%10-1 maps preview codes 21 to 23 to girl indexes 0 to 2: for example 22 gives 1 and
    // reads likes[1] and girls[1].
    switch(owner.likes[owner.screen%10-1])
    {
     case 0: g.drawString("Looking for a Studmuffin",owner.width/2,5,Graphics.TOP | Graphics.HCENTER);
     break; 
     case 1: g.drawString("Bright is Right for Me",owner.width/2,5,Graphics.TOP | Graphics.HCENTER);
     break; 
     case 2: g.drawString("I luv oodles of Charm",owner.width/2,5,Graphics.TOP | Graphics.HCENTER);
     break; 
    }
    
    g.setColor(0xFFFFFF); 
    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
    
    g.drawString("Date "+owner.girls[owner.screen%10-1],owner.width/2,160,Graphics.TOP | Graphics.HCENTER);
    
    g.drawString("Left  : Yes",11,180,Graphics.TOP | Graphics.LEFT);
     g.drawString("Right : No",owner.width-11,180,Graphics.TOP | Graphics.RIGHT);
    
   }
  
   ///////////////////////////////////////////// 
   
   if(owner.screen == 3)
   {
    if(owner.detailView==0)
    {
	    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
	    g.drawString("Earn your Credits here",owner.width/2,30,Graphics.TOP | Graphics.HCENTER);
	    g.drawString("Lose a day for ",owner.width/2,140,Graphics.TOP | Graphics.HCENTER);
	    g.drawString("attending College",owner.width/2,154,Graphics.TOP | Graphics.HCENTER);
	    
	    owner.drawMenu(g, owner.college,20, 55, owner.selectedOpt,20) ;
	    owner.drawint(g, owner.pcredits,155, 55, owner.selectedOpt,20) ;
    }
    else if(owner.detailView==1)
    {
     g.setColor(0xFFCC00); //Gold
     g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
     g.drawString("You need to go to",14,30,Graphics.TOP | Graphics.LEFT);
     g.drawString("college & earn credits",14,45,Graphics.TOP | Graphics.LEFT);
     g.drawString("before you can get a job.",14,60,Graphics.TOP | Graphics.LEFT);
     g.drawString("Minimum credits to",14,75,Graphics.TOP | Graphics.LEFT);
     g.drawString("secure a date are 40",14,90,Graphics.TOP | Graphics.LEFT);
     g.drawString("credits for your main",14,105,Graphics.TOP | Graphics.LEFT);
     g.drawString("trait & 10 each for the",14,120,Graphics.TOP | Graphics.LEFT);
     g.drawString("other 2 traits. Lose 1 day",14,135,Graphics.TOP | Graphics.LEFT);
     g.drawString("time you earn a credit.",14,150,Graphics.TOP | Graphics.LEFT);
     
     g.setColor(0x66CC00);
     g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

     g.drawString("Press '9' To Continue",owner.width/2,owner.height-35,Graphics.TOP | Graphics.HCENTER);
    }
   }
  
   ///////////////////////////////////////////// 
   
   if(owner.screen == 4)
   {
    if(owner.detailView==0)
    {
	    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
	    g.drawString("Earn some Moolah",owner.width/2,25,Graphics.TOP | Graphics.HCENTER);
	    
	    // A row height of 40 leaves room under each job name for its credit requirement, drawn at
	    // y 65, 105 and 145. The pay column starts at 65 so it lines up with those lines.
	    owner.drawMenu(g, owner.work,20, 50, owner.selectedOpt,40) ;
	    owner.drawint(g, owner.pay,155, 65, owner.selectedOpt,40) ;
	
	    if(owner.selectedOpt==0)
	     g.setColor(0xFFFFFF); 
	    else
	     g.setColor(0xFFCC00); 
	    // These figures match the pcredits[0] thresholds that keyPressed checks for each job.
	    g.drawString("(20 Study Cr.)",20, 65,Graphics.TOP | Graphics.LEFT);
	    if(owner.selectedOpt==1)
	     g.setColor(0xFFFFFF);
	    else
	     g.setColor(0xFFCC00); 
	    g.drawString("(30 Study Cr.)",20, 105,Graphics.TOP | Graphics.LEFT);
	    if(owner.selectedOpt==2)
	     g.setColor(0xFFFFFF); 
	    else
	     g.setColor(0xFFCC00); 
	    g.drawString("(50 Study Cr.)",20, 145,Graphics.TOP | Graphics.LEFT);
    }
    else if(owner.detailView==1)
    {
     g.setColor(0xFFCC00); //Gold
     g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
     g.drawString("Earn your moolah to buy",14,30,Graphics.TOP | Graphics.LEFT);
     g.drawString("your date gifts.",14,45,Graphics.TOP | Graphics.LEFT);
     
     g.setColor(0x66CC00);
     g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

     g.drawString("Press '9' To Continue",owner.width/2,owner.height-35,Graphics.TOP | Graphics.HCENTER);
    }
   }
   
   // Codes 41 to 43 come from 41+selectedOpt, so screen%10-1 recovers the job index.
   if((owner.screen == 41)||((owner.screen == 42)|(owner.screen == 43)))
   {
    String job = owner.work[owner.screen%10-1];
    
    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
    g.setColor(0xFFCC00); 
    
    g.drawString("You dont have enough ",owner.width/2,30,Graphics.TOP | Graphics.HCENTER);
    g.drawString("Credits to work as " ,owner.width/2,45,Graphics.TOP | Graphics.HCENTER);
    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
    g.drawString(job,owner.width/2,65,Graphics.TOP | Graphics.HCENTER);
   }
   /////////////////////////////////////////////
   
   if(owner.screen == 5)
   {
    if(owner.detailView==0)
    {
	    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
	    g.drawString("Gals love Gifts",owner.width/2,15,Graphics.TOP | Graphics.HCENTER);
	    owner.drawMenu(g, owner.gifts,25, 35, owner.selectedOpt,20) ;
	    owner.drawint(g, owner.pgifts,155, 35, owner.selectedOpt,20) ;
   }
   else if(owner.detailView==1)
   {
    g.setColor(0xFFCC00); //Gold
    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
    g.drawString("Don't just buy the most",14,30,Graphics.TOP | Graphics.LEFT);
    g.drawString("pricey gift. Start small",14,45,Graphics.TOP | Graphics.LEFT);
    g.drawString("& go big.",14,60,Graphics.TOP | Graphics.LEFT);
    
    g.setColor(0x66CC00);
    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

    g.drawString("Press '9' To Continue",owner.width/2,owner.height-35,Graphics.TOP | Graphics.HCENTER);
   }
  } 
    ///////////////////////////////////////////// 

 
    if(owner.screen >50 && owner.screen < 60)
   {
    // Codes 51 to 58 come from 50+selectedOpt+1, so screen%10-1 recovers the gift index; for
    // example 56 gives Perfume.
    String gift = owner.gifts[owner.screen%10-1];
    
    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
    g.setColor(0xFFCC00); 
    
    g.drawString("You dont have enough",owner.width/2,30,Graphics.TOP | Graphics.HCENTER);
    g.drawString("balance to buy " ,owner.width/2,45,Graphics.TOP | Graphics.HCENTER);
    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
    g.drawString(gift,owner.width/2,65,Graphics.TOP | Graphics.HCENTER);
   }
   
   /////////////////////////////////////////////
   
    if(owner.screen == 6)
   {
    if(owner.detailView==0)
   {
	    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
	    g.drawString("Ask her out",owner.width/2,20,Graphics.TOP | Graphics.HCENTER);
	    owner.drawMenu(g, owner.places,20, 50, owner.selectedOpt,20) ;
	    owner.drawint(g, owner.cplaces,155, 50, owner.selectedOpt,20) ;
   }
   
        else if(owner.detailView==1)
   {
    g.setColor(0xFFCC00); //Gold
    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
    g.drawString("Take her out on date.",14,30,Graphics.TOP | Graphics.LEFT);
   	g.drawString("Start with a simple",14,45,Graphics.TOP | Graphics.LEFT);
    g.drawString("place & progress to",14,60,Graphics.TOP | Graphics.LEFT);
    g.drawString("more exciting venues.",14,75,Graphics.TOP | Graphics.LEFT);
    
    g.setColor(0x66CC00);
    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

    g.drawString("Press '9' To Continue",owner.width/2,owner.height-35,Graphics.TOP | Graphics.HCENTER);
   }
  } 
   
   /////////////////////////////////////////////
   
if(owner.screen >60 && owner.screen < 70)
   {
    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
    g.setColor(0xFFCC00); 
    
    // On a refusal, selectedOpt still holds the venue and the balance is unchanged, because both
    // are reset or spent only on acceptance. This repeats chinvitation's money check to pick the
    // right message.
    if (owner.dateAccepted==false)
    {
     if(owner.balance < owner.cplaces[owner.selectedOpt])
     {
      g.drawString("Don't jump the horse!",owner.width/2,35,Graphics.TOP | Graphics.HCENTER);
      g.drawString("You don't have ",owner.width/2,55,Graphics.TOP | Graphics.HCENTER);
      g.drawString("enough money!",owner.width/2,70,Graphics.TOP | Graphics.HCENTER);
     }
     
     else
     {
      // reactionNo can be negative because % keeps the sign of nextInt, so the cases pair -1 with
      // 1 and -2 with 2.
      switch(owner.reactionNo)
      {
       case -1 : 
       case 1: g.drawString("First Let's get to know ",owner.width/2,35,Graphics.TOP | Graphics.HCENTER);
         g.drawString("each other better",owner.width/2,55,Graphics.TOP | Graphics.HCENTER);break;
       case 0: g.drawString("Sorry I’m busy",owner.width/2,35,Graphics.TOP | Graphics.HCENTER);
       break;
       case -2 : 
       case 2: g.drawString("Date you? Nah!",owner.width/2,35,Graphics.TOP | Graphics.HCENTER);break;
      }
     }
    } 
    
    else if(owner.dateAccepted==true)
    {
     switch(owner.reactionNo)
     {
      case -1 : 
      case 1: g.drawString("I was wondering",20,20,Graphics.TOP | Graphics.LEFT); 
        g.drawString("when u’d ask",20,35,Graphics.TOP | Graphics.LEFT);break;
      case 0: g.drawString("Sure... why not!",20,35,Graphics.TOP | Graphics.LEFT); break;
      case -2 : 
      case 2: g.drawString("Let me see... ok!",20,35,Graphics.TOP | Graphics.LEFT); break;
     }
     
     if(!owner.list.isEmpty())
     {
      g.drawString("Give her a gift :",20,55,Graphics.TOP | Graphics.LEFT);
      g.drawString("Scroll to select Gift ",owner.width/2,160,Graphics.TOP | Graphics.HCENTER);
      g.drawString("and 5 to give it",owner.width/2,174,Graphics.TOP | Graphics.HCENTER);
      // The clip starts at y 75. Past index 5, the list moves up 20 px per step so the selected
      // gift stays visible; see drawobj for the worked case.
      g.setClip(0,75,owner.width,195);
      if(owner.selectedOpt > 5)
       owner.drawobj(g, owner.list,30, 75-20*(owner.selectedOpt-5), owner.selectedOpt,20) ;
      else
       owner.drawobj(g, owner.list,30, 75, owner.selectedOpt,20) ;
     }
    }
   }
   /////////////////////////////////////////////
   
   if(owner.screen == 611)
   {
    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
    g.setColor(0xFFCC00); 
    
    if(owner.giftAccepted==true)
    {
     switch(owner.reactionNo)
     {
      case -1 : 
      case 1: g.drawString("Thank you, you’re sweet",owner.width/2,35,Graphics.TOP | Graphics.HCENTER);break;
      case 0: g.drawString("Ooh! You are so CUTE!",owner.width/2,35,Graphics.TOP | Graphics.HCENTER);break;
      case -2 : 
      case 2: g.drawString("We must do this again!",owner.width/2,35,Graphics.TOP | Graphics.HCENTER);
    }
   }
   
   else 
   {
    switch(owner.reactionNo)
    {
     case -1 : 
     case 1: g.drawString("You could do ",owner.width/2,35,Graphics.TOP | Graphics.HCENTER);
      g.drawString("better than that",owner.width/2,50,Graphics.TOP | Graphics.HCENTER);break;
     case 0: g.drawString("I have a headache.",owner.width/2,35,Graphics.TOP | Graphics.HCENTER);
      g.drawString("Goodbye",owner.width/2,50,Graphics.TOP | Graphics.HCENTER);break;
     case -2 : 
     case 2: g.drawString("This was a bad idea",owner.width/2,35,Graphics.TOP | Graphics.HCENTER);break;
    }
   }
  } 
   /////////////////////////////////////////////
   
   if(owner.screen == 7)
   {
    if(owner.detailView == 0)
    {
	    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
	    g.setColor(0xFFCC00); 
	    
	    g.drawString("Your Balance : $ "+owner.balance,20,25,Graphics.TOP | Graphics.LEFT);
	    
	    g.drawString("She Likes You : "+owner.like,25,160,Graphics.TOP | Graphics.LEFT);
	    g.drawString("Days Remaining : "+owner.days,25,180,Graphics.TOP | Graphics.LEFT);
	    
	    if(owner.halfDay==true)
	     g.drawString("& 1/2",120,180,Graphics.TOP | Graphics.LEFT);
	    
	    // Only the first three qualities are shown here, 30 px apart, using the same marker scheme
	    // as screen 1.
	    for(int v=0; v<3; ++v)
	    {
	     g.setColor(0xFFCC00); 
	     g.drawString("About You :",20,45,Graphics.TOP | Graphics.LEFT);
	     g.drawString(owner.quality[v],25,65+30*v,Graphics.TOP | Graphics.LEFT);
	     g.setColor(0x000000); //Black
	     g.fillRect(50,84+30*v,100,2);
	     g.setColor(0xFE6B00); //Orange
	     g.fillRect(50+owner.pquality[v],80+30*v,2,10);
	    }
    }
    else if(owner.detailView==1)
    {
    	 g.setColor(0xFFCC00); //Gold
     g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
     g.drawString("Check where you stand",14,30,Graphics.TOP | Graphics.LEFT);
     g.drawString("in terms of credits &",14,45,Graphics.TOP | Graphics.LEFT);
     g.drawString("her liking factor.",14,60,Graphics.TOP | Graphics.LEFT);
     
     g.setColor(0x66CC00);
     g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

     g.drawString("Press '9' To Continue",owner.width/2,owner.height-35,Graphics.TOP | Graphics.HCENTER);
    }

   }

   
    g.setColor(0xFFCC00); //Gold
 
   g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

 
   // The help icon and "Back" appear only on screens 1 to 7, not on previews or answer codes, and
   // only when the help text is not open.
   if(owner.screen!=0 && (owner.screen<=20||owner.screen>=30) && owner.detailView==0 &&  owner.screen < 8)
   {
    g.drawImage(owner.help,5,owner.height-22,Graphics.TOP | Graphics.LEFT);
    g.drawString("Back",owner.width-35,owner.height-15, (Graphics.TOP | Graphics.LEFT));
   }
  }
   
 	/**
 	 * Acts only while detailView is 0 and checkPause is false, except for keys -6, -7 and 9. On
 	 * FIRE, the screen-specific actions run before the navigation chain at the end, so one press
 	 * both acts and moves to the next screen.
 	 */
 	public void keyPressed(int key) 
	{
		int gameAction = getGameAction(key);

		switch (gameAction) 
		{
			case UP:
					if(owner.checkPause == false && owner.detailView==0)
					{	
						// On an invitation answer, UP cycles through the gift list and returns
						// before the menu logic below.
						if(owner.screen >60 && owner.screen < 70)
						{
							if(owner.selectedOpt <=0)
						 	owner.selectedOpt+=owner.list.size()-1;
							else
						 	owner.selectedOpt-=1;  
								return;
								
				 		}	
				 		
						// theMenu is the array behind the current screen, used only for its length
						// when wrapping.
						String theMenu[]={};
						switch(owner.screen)
		 				{
			 				case 0: theMenu=owner.amenu; break;
			 				case 1: theMenu=owner.quality; break;
			 				case 2: theMenu=owner.girls; break;
			 				case 3: theMenu=owner.college; break;
			 				case 4: theMenu=owner.work; break;
			 				case 5: theMenu=owner.gifts; break;
			 				case 6: theMenu=owner.places; break;
		 				}
		
						// Main menu lock: while pquality[0] is still 50 the cursor stays on entry
						// 0, and while no girl is chosen it stays on 1. After that it cycles over
						// entries 2 to 6. Example: UP from 2 gives 2+6-2 = 6.
						if(owner.pquality[0]==50 && owner.screen==0)
						{
							owner.selectedOpt=0;
						}
						
						else if(owner.screen==0 && owner.chosenGirl==-1)
						{
			  			owner.selectedOpt=1;
						}
			  		
			  		else if(owner.screen==0)
			  		{
				   		if(owner.selectedOpt<=2)
				   		{
				    		owner.selectedOpt+=theMenu.length-1;
				    		owner.selectedOpt-=2;
				   		} 
				   		else
				    		owner.selectedOpt--;
			  		}
			  		
			  		else
			  		{
							if(owner.selectedOpt<=0)
						 	owner.selectedOpt+=theMenu.length-1;
							else
						 	owner.selectedOpt--;  
			  		}
			  	}
                 
                    break;
                    
                    
             case DOWN: if(owner.checkPause==false && owner.detailView==0)
       			{
           if(owner.screen>60 && owner.screen<70)
          	{	
	          		if(owner.selectedOpt >= owner.list.size()-1)
	           				owner.selectedOpt=0;
	          		else
	           				owner.selectedOpt++;
	    				return;
          	}
           
          				String theMenu[]={};
          				switch(owner.screen)
          				{
                  case 0: theMenu=owner.amenu; break;
                  case 1: theMenu=owner.quality; break;
                  case 2: theMenu=owner.girls; break;
                  case 3: theMenu=owner.college; break;
                  case 4: theMenu=owner.work; break;
                  case 5: theMenu=owner.gifts; break;
                  case 6: theMenu=owner.places; break;
          				}

	          if(owner.pquality[0]==50 && owner.screen==0)
	          {
	           		owner.selectedOpt=0;
	          }
	           
	          else if(owner.screen==0 && owner.chosenGirl==-1)
	          {
	           		owner.selectedOpt=1;
	          }
	    
	          else if(owner.screen==0)
	          {
	           		// After both setup steps, DOWN from entry 6 wraps back to 2, so the first two
	           		// entries stay out of reach.
	           		if(owner.selectedOpt >= theMenu.length-1)
	            		owner.selectedOpt=2;
	           		else
	            		owner.selectedOpt++;
	          }
	    
	          else
	          {
	           		if(owner.selectedOpt >= theMenu.length-1)
	            		owner.selectedOpt=0;
	           		else
	            		owner.selectedOpt++;
	          }
              }
               break;
                
             case LEFT: if(owner.checkPause==false && owner.detailView==0)
       			{
         			if(owner.screen >20 && owner.screen < 30)
         			{
	            	// LEFT on a girl preview takes her as FIRE does, minimums included.
	            	keyPressed(getKeyCode(FIRE));
	    				break;
          		}
         			if(owner.screen==1)
         			{
         				// heldKey 4 or 6 makes each scroll tick lower or raise the selected trait
         				// until keyReleased sets it back to -1.
         				owner.heldKey=4;
         			}
       			}
             break;
             case RIGHT: if(owner.checkPause==false && owner.detailView==0)
       			{
         			if(owner.screen >20 && owner.screen < 30)
         			{
	            	// RIGHT on a preview declines her: 2x/10 returns to the girl list with the
	            	// cursor at the top.
	            	owner.screen=owner.screen/10;
	            	owner.selectedOpt=0;
	    				break;
          		}
         			if(owner.screen==1)
         			{
         				owner.heldKey=6;
         			}
       			}
             break;
             case FIRE: 
            	{
	                if(owner.checkPause==false && owner.detailView==0)
 				            { 
                  // On the last day, FIRE settles the game: chfinal decides dateAccepted, the girl
                  // tune plays if sound is on, and the game-over screen follows.
                  if(((owner.days==1 && owner.halfDay==false)||(owner.days==0 && owner.halfDay==true)) && owner.screen==0)
						      	  {
							           owner.dateAccepted=owner.chfinal();
							          
									try
									{ 
									if(owner.sound==0) 
									{
										owner.introSound.stop();
							  		owner.girlSound.stop();
							      owner.girlSound.play(1);
									}
   
									} 
									catch(Exception e)
 									{}  
                  				owner.gameEnded=1;
                				
							           owner.End();
							           owner.state=20;
							           return;
						      	  } 
 
 	                 else if(owner.screen==0 && ((owner.pquality[0]!=50 && owner.selectedOpt==0)
                	||(owner.pquality[0]==50 && owner.selectedOpt!=0)||(owner.selectedOpt==1 && owner.chosenGirl!=-1)
                	||(owner.chosenGirl==-1 && owner.selectedOpt!=1 && owner.selectedOpt!=0)))
                {
                	// locked main menu entry
                	return;
                }  
                				
                	else  
                  if (owner.screen==1 ) 
 			{
 				// Any trait still exactly 50 becomes 51, so pquality[0] no longer equals 50 and
 				// the main menu unlocks entry 1. The chain below then returns to screen 0 with the
 				// cursor on 1.
 				for(int y=0;y<4;++y)
 				{
 					if(owner.pquality[y]==50)
 					owner.pquality[y]+=1;
 			  	}
 			}	         
                 	
                	else if(owner.screen==2)
                	{
 				// After the tune, this press falls through to the final else, which opens preview
 				// 21 to 23 for the girl selected.
 				try
				{ 
				if(owner.sound==0) 
				{
					owner.introSound.stop();
			  		owner.girlSound.stop();
			      owner.girlSound.play(1);
				}
   
				} 
				catch(Exception e)
 				{}	
                }
                 
                if(owner.screen >20 && owner.screen < 30)
                {
	            // selectedOpt still holds the girl index, because opening the preview returned
	            // before resetting it. Taste 0 needs 40 Gym credits, 1 needs 60 Study and 2 needs
	            // 40 Charm School. The chain then returns to screen 0 with the cursor on 2.
	            owner.chosenGirl = owner.selectedOpt;
	            switch(owner.likes[owner.screen%10-1])
	            {
	             case 0: owner.minq[0]=0; owner.minq[1]=0; owner.minq[2]=40;
	             break;
	             case 1: owner.minq[0]=60; owner.minq[1]=0; owner.minq[2]=0;
	             break;
	             case 2: owner.minq[0]=0; owner.minq[1]=40; owner.minq[2]=0;
	             break;
	            }
			     }
			
                if(owner.screen==3)
                  {
                   // Each attendance costs a day and adds 10 credits to the course. It also raises
                   // one trait: Study raises Intelligence, Charm School raises Charm and Gym
                   // raises Physique, each only while it is 90 or less, so the highest value is
                   // 91. With no days left the game ends instead.
                   if(owner.days>0)
                    {
                   owner.days--;
                   
                   
                   owner.pcredits[owner.selectedOpt]+=10;
                   switch(owner.selectedOpt)
                   {
                    
                    case 0: if(owner.pquality[1]<=90) owner.pquality[1]++; break;
                    case 1: if(owner.pquality[0]<=90) owner.pquality[0]++; break;
                    case 2: if(owner.pquality[2]<=90) owner.pquality[2]++; break;
                   }
                  }
                  else
                  {
                   owner.gameEnded=1;
                   owner.End();
                   owner.state=20;
                  }
                 }
                  if(owner.screen==4)
 			     {
                   // Every job checks Study credits in pcredits[0]. Example: with 30 credits, job
                   // 2 needs 50, so screen becomes 43 and the refusal text shows.
                   if((owner.selectedOpt == 0&& owner.pcredits[0]<20) ||(owner.selectedOpt == 1&& owner.pcredits[0]<30) ||
                   (owner.selectedOpt == 2&& owner.pcredits[0]<50))
                   {
                    owner.screen=41+owner.selectedOpt;
                    return;
                   }
                   else if(owner.days>0)
                    {
                   owner.days--;
                   // Working costs a day, pays pay[selectedOpt] and spends the same Study credits
                   // the check required.
                   owner.balance+=owner.pay[owner.selectedOpt];
                   
                   if(owner.selectedOpt == 0)
                    owner.pcredits[0]-=20;
                   if(owner.selectedOpt == 1)
                    owner.pcredits[0]-=30;
                   if(owner.selectedOpt == 2)
                    owner.pcredits[0]-=50;
                   
                  }
                  else
                  {
                   owner.gameEnded=1;
                   owner.End();
                   owner.state=20;
                  }
                 }
                 
                 if(owner.screen==5)
                 {
                  // An unaffordable gift opens its refusal code, 51 to 58, and nothing is bought.
                  if(owner.pgifts[owner.selectedOpt]>owner.balance)
                  {
                   owner.screen=50+owner.selectedOpt+1;
                   return;
                  }
                  owner.list.addElement(owner.new Gift(owner.selectedOpt));
                  owner.balance-=owner.pgifts[owner.selectedOpt];
                  // Buying costs half a day, and an invitation does the same below: with days 10
                  // and no half day, one purchase gives 9 and a half, and a second gives 9.
                  if(!owner.halfDay)
                  {
                   owner.days--;
                   owner.halfDay=true;
                  }
                  else
                   owner.halfDay=false;
                 }
                 
                 if(owner.screen==6)
                 {
                  // The answer screen is 61+venue. On acceptance selectedOpt resets to 0 to index
                  // the gift list; on refusal it keeps the venue so paint can explain the refusal.
                  owner.dateAccepted=owner.chinvitation();
                  owner.screen=60+owner.selectedOpt+1;
                  if(owner.dateAccepted)
                  {
                   owner.selectedOpt=0;
                  }
                   if(!owner.halfDay)
                  {
                   owner.days--;
                   owner.halfDay=true;
                  }
                  else
                   owner.halfDay=false;
                   owner.reactionNo = owner.r.nextInt()%3;
                  return;
                 }
                 else if(owner.screen>60 && owner.screen<70 && owner.dateAccepted)
                 {
                  // With no gifts to give, FIRE just returns to the main menu.
                  if(!owner.list.isEmpty())
                  {
                   // The gift is removed whether or not she accepts it. A refusal takes 2 more
                   // from likeAdjustment.
                   owner.giftAccepted = owner.chgift();
                   if(!owner.giftAccepted)
                   {
                    owner.likeAdjustment-=2;
                   }                   
                   owner.list.removeElementAt(owner.selectedOpt);
                   owner.screen = 611;
                   owner.reactionNo = owner.r.nextInt()%3;
                   try
									{ 
									if(owner.sound==0) 
									{
										owner.introSound.stop();
							  		owner.girlSound.stop();
							      owner.girlSound.play(1);
									}
   
									} 
									catch(Exception e)
 									{} 
 									return;
                  }
                  else
                  {
                   owner.screen=0;
                   owner.selectedOpt=2;
                   return;
                  }
                 }
                 else if(owner.screen ==611||(owner.screen>20&&owner.screen<30)
                 ||owner.screen==41||owner.screen==42||owner.screen==43||(owner.screen>50&&owner.screen<60)
                 ||(owner.screen>60&&owner.screen<70&&owner.dateAccepted==false))
                 {
                 	// The third accepted gift ends the game. acceptedGifts is then at least 3, so
                 	// the end screen shows the win.
                 	if(owner.screen==611 &&owner.acceptedGifts>=3)
                 	{
                  owner.gameEnded=1;
                  owner.End();
                  owner.state=20;
                  return;
                  }
                  owner.screen=0;
                  owner.selectedOpt=2;
                  return;  
                 }
                  
                 else if(owner.screen ==7  ||owner.screen ==1 ||owner.screen ==3 ||owner.screen ==4||owner.screen ==5)
                 {
                 	// Returning from screen 1 puts the cursor on entry 1; the other screens return
                 	// it to entry 2.
                 	if(owner.screen==1||owner.screen==2)
                  owner.selectedOpt=owner.screen;
                 else
                  owner.selectedOpt=2;
                  
                 
                  owner.screen=owner.screen/10;
                  return;
                 }
                 else
                  {
                   // Goes one level deeper: screen 0 with entry 5 opens 6, and screen 2 with girl
                   // 1 opens 22, keeping selectedOpt so FIRE there knows the girl.
                   owner.screen=owner.screen*10+owner.selectedOpt+1;
                  
	            if(owner.screen >20 && owner.screen < 30)
	            	return;
	           
	            if (owner.screen==0)
	            	owner.selectedOpt=2;
	           	else
	            		{
	             			owner.selectedOpt=0;
	            		}    
                  }
                  }
               	}
               	break;
            
             default:
             	// Key code -6 returns to the Intro main menu without ending the game. gameActive
             	// stays 1, so the menu offers "Continue2play".
             	if(key==-6)
						 {	if (owner.checkPause==false)
            			{
							owner.gamePaint=0;
    						owner.state=2;
    						owner.disp.setCurrent(owner.intro);       
            			}
					}
            // Key code -7 goes back. Answer and refusal screens return to the main menu, and
            // previews return to the girl list. If the answer is to a third accepted gift, the
            // game ends instead.
            if(key==-7&& owner.detailView==0) 
            {     
            if(((owner.screen >20 && owner.screen < 30)||owner.screen==611||
            owner.screen==41||owner.screen==42||owner.screen==43||(owner.screen>50&&owner.screen<60)
            ||(owner.screen>60&&owner.screen<70))
            )
            	
            {
             if(owner.screen==611 &&owner.acceptedGifts>=3)
             	{
              owner.gameEnded=1;
              owner.End();
              owner.state=20;
              return;
              }
	            if(owner.screen >20 && owner.screen < 30)
	            {
	             owner.screen=2;
	             owner.selectedOpt=0;
	             return;
	            }
                  owner.screen=0;
                  owner.selectedOpt=2;
                  return;  
             
            }
            else if(owner.screen==1)
            {
             // Leaving screen 1 this way puts every trait back to 50, and pquality[0] being 50
             // locks the main menu to entry 0 again.
             for(int y=0;y<4;++y)
 				{
 					owner.pquality[y]=50;
 			  	}
            }
                  // screen/10 takes a submenu back to 0, and the cursor is then placed by the same
                  // lock rules as UP and DOWN.
                  owner.screen=owner.screen/10;
                  if(owner.pquality[0]==50 && owner.screen==0)
             {owner.selectedOpt=0;}
             else if(owner.screen==0 && owner.chosenGirl==-1)
            {owner.selectedOpt=1; }
            else if(owner.screen==0)
            {owner.selectedOpt=2;}
            
            else owner.selectedOpt=0;  
                }
                // Key 9 toggles the help text on screens 1 to 7. While it shows, detailView 1
                // blocks UP, DOWN, LEFT, RIGHT, FIRE and -7.
                if(key==Canvas.KEY_NUM9)
                {        
                	if(owner.checkPause==false)
                	{
                  if(owner.detailView==0 && (owner.screen>0 && owner.screen < 8))
                   owner.detailView=1;
                  else if( owner.detailView==1 && (owner.screen>0 && owner.screen < 8))
                   owner.detailView=0;    
                }
                }
     
     }
  } 
	
    
    /**
     * Releasing LEFT or RIGHT stops scroll from moving the selected trait.
     */
    public void keyReleased(int key) 
	{
		int gameAction = getGameAction(key);

		switch (gameAction) 
		{
			case LEFT:   
					if(owner.checkPause == false)
					{
						owner.heldKey=-1;
					}
        break;
             
			  case RIGHT: 
			  		if(owner.checkPause == false)
			  		{
						owner.heldKey=-1;
					}
             break;
			}
			}
			
  /**
   * Each tick with RIGHT held on screen 1 adds 3 to the selected trait and takes 1 from each of
   * the other three, so the total stays the same until one hits a limit. Example: 50,50,50,50
   * becomes 53,49,49,49. Reaching 100 sets the trait to 100 and leaves the others alone for that
   * tick.
   */
  public void scroll()
  {
   if(owner.screen==1&& owner.heldKey ==6)
   {
    owner.pquality[owner.selectedOpt]+=3;
    if(owner.pquality[owner.selectedOpt]<100)
    {
     for(int u=0; u<4; ++u)
     {
      if(!(owner.selectedOpt==u))
       owner.pquality[u]--;
      // A trait lowered to 0 or below is held at 0. The loop then takes a point from other traits,
      // skipping the selected one, u, and the index lastDec holds when each is checked. owner.step
      // serves as the loop index here.
      if(owner.pquality[u]<=0)
      {
       owner.pquality[u]=0;

       owner.step =0;
       while(owner.step<4)
       {
        if(!(owner.step==owner.selectedOpt)&&!(owner.step==owner.lastDec)&&!(owner.step==u))
        {
         owner.pquality[owner.step]--;
         owner.lastDec=owner.step;
        }
        owner.step=owner.step+1;
       } 
      }
     }
    }
    else
     owner.pquality[owner.selectedOpt]=100;
   }
     
   // LEFT is the mirror image: 3 off the selected trait and 1 onto each other trait, with 100 as
   // the cap, lastInc tracking the spread, and 0 as the floor for the selected trait.
   if(owner.screen==1&& owner.heldKey ==4)
   {
    owner.pquality[owner.selectedOpt]-=3;
    if(owner.pquality[owner.selectedOpt]>0)
    {
     for(int u=0; u<4; ++u)
     {
      if(!(owner.selectedOpt==u))
       owner.pquality[u]++;
      if(owner.pquality[u]>=100)
      {
       owner.pquality[u]=100;
        
       owner.step=0;
       while(owner.step<4)
       {
        if(!(owner.step==owner.selectedOpt)&&!(owner.step==owner.lastInc)&&!(owner.step==u))
        {
         owner.pquality[owner.step]++;
         owner.lastInc=owner.step;
        }
        owner.step=owner.step+1;
       } 
      }
     }
    }
    else
     owner.pquality[owner.selectedOpt]=0;
   }
   
    
   // Called every tick, so the game screen redraws about every 80 ms whether or not a key changed
   // anything.
   repaint();
   return;
   	}
  
 	  
 	}//class	

 
}
