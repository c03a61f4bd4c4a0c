package com.tormerex.carribanpoker.model;

/**
 * The constructor's second argument is stored in image.
 */
public class Cards {

	
	public int image,suit,index;
       
	public Cards(int index,int cards,int suit) {
	    this.index=index;
	    image=cards;
	    this.suit=suit;
	}
}
