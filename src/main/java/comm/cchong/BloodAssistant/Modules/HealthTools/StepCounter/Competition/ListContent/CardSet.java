/*
 * Holds the user's own info and the ordered friend cards, mapped to JSON keys and shared through
 * one lazily created instance. setData rebuilds the card list from a fresh friend list and reuses
 * existing cards by union id so their PK history survives. Each card keeps a daily result for
 * today, and the history is capped at ten entries. When isLess10 is true, it also queues an entry
 * for tomorrow that carries over today's outcome.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.ListContent;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public final class CardSet extends JSONableObject {

    private static CardSet sInstance;

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static CardSet getInstance() {
        if (sInstance == null)
            sInstance = new CardSet();
        return sInstance;
    }
    @JSONDict(key = "my_info")
    private FriendInfo mMyInfo;
    @JSONDict(key = "card_list")
    private ArrayList<FriendCard> mCards = new ArrayList<FriendCard>();

    public final ArrayList<FriendCard> getCards() {
        return mCards;
    }

    public final FriendInfo getMyInfo() {
        return mMyInfo;
    }

    public final void setData(ArrayList<FriendInfo> list) {
    	setData(list, false);
    }
    
    /**
     * CardAdapter passes true here from 21:00 until midnight.
     */
    public final void setData(ArrayList<FriendInfo> list, boolean isLess10) {
        // Existing cards are indexed by union id so their history carries over; a repeated id
        // keeps only the last card.
        HashMap<String, FriendCard> cardMap = new HashMap<String, FriendCard>();
        for (FriendCard card : mCards) {
            cardMap.put(card.getFriendInfo().getUnionId(), card);
        }
        String date = DateUtils.getServerStrYMD(Calendar.getInstance());
        ArrayList<FriendCard> cardList = new ArrayList<FriendCard>();
        // Index 0 is always a new blank card, so the list holds one more entry than there are
        // friends.
        cardList.add(new FriendCard());
        for (FriendInfo friendInfo : list) {
            FriendCard friendCard = cardMap.get(friendInfo.getUnionId());
            if (friendCard == null) {
                friendCard = new FriendCard();
            }
            cardList.add(friendCard);
            friendCard.setFriendInfo(friendInfo);
            friendCard.mSuccess = true;
            ArrayList<PkResult> result = friendCard.getPKResults();
            int reversePosition;
            PkResult pkResult = null;
            // Searches from the newest result back for one dated today; reversePosition ends at -1
            // if none is found.
            for (reversePosition = result.size() - 1; reversePosition >= 0; --reversePosition) {
                pkResult = result.get(reversePosition);
                if (pkResult.getDate().equals(date))
                    break;
            }
            // No result for today was found
            if (reversePosition < 0) {
                pkResult = new PkResult();
                // Appending and then dropping index 0 keeps at most ten results, discarding the
                // oldest.
                result.add(pkResult);
                if (result.size() > 10)
                	result.remove(0);
                pkResult.setDate(date);
            }
            // mMyInfo must be set through setMyInfo before setData, since it is dereferenced here.
            pkResult.setStepMe(mMyInfo.getStepCounts());
            pkResult.setStepFriend(friendInfo.getStepCounts());
            pkResult.setImage(friendInfo.getImage());
            pkResult.setMessage(friendInfo.getMessage());
            // Adds tomorrow's entry only if today's result is the newest. On a second call the
            // same evening, today's result sits behind tomorrow's entry, so no duplicate is added.
            if (isLess10 && reversePosition == result.size() - 1) {
            	Calendar calendar = Calendar.getInstance();
            	calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);
            	String nextDateString = DateUtils.getServerStrYMD(calendar);
            	int resultCode = 0;
            	// Result code is 1 when the user has more steps, -1 when the friend does and 0 on
            	// a tie; 8000 against 6500 gives 1.
            	if (pkResult.getStepMe() > pkResult.getStepFriend()) {
            		resultCode = 1;
            	} else if (pkResult.getStepMe() < pkResult.getStepFriend()) {
            		resultCode = -1;
            	}
            	boolean isAwaken = pkResult.isAwake();
            	
            	PkResult newPkResult = new PkResult();
            	newPkResult.setDate(nextDateString);
            	newPkResult.setStepMe(0);
            	newPkResult.setStepFriend(0);
            	newPkResult.setAwake(isAwaken);
            	newPkResult.setResult(resultCode);
            	result.add(newPkResult);
            	if (result.size() > 10)
            		result.remove(0);
            }
        }
        // Friends missing from the new list are dropped with their cards.
        mCards = cardList;
    }

    public final void setMyInfo(FriendInfo userCard) {
        mMyInfo = userCard;
    }
}
