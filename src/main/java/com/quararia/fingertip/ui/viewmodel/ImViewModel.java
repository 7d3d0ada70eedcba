/*
 * Wraps instant-messaging requests: ImApi calls for the token, the group, chat tags, friends by
 * tag and leaving, plus one direct RongIMClient query for group conversations. The ImApi methods
 * share a pattern: they fill a field-held LiveData through CallBack and return it before the
 * request ends. getConversations instead sets its holder itself from the client's success
 * callback, so its value is a bare List of Conversation rather than a BaseResponse.
 */
package com.quararia.fingertip.ui.viewmodel;

import androidx.lifecycle.MediatorLiveData;

import com.quararia.fingertip.api.ImApi;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.Dictionary;
import com.quararia.fingertip.model.im.ImFriendInfo;
import com.quararia.fingertip.model.im.ImGroup;
import com.xh.baselibrary.callback.BaseViewModel;
import com.xh.baselibrary.callback.CallBack;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

import retrofit2.Retrofit;

public class ImViewModel extends BaseViewModel{
    ImApi imApi;

    public ImViewModel(Retrofit retrofit){
        imApi = retrofit.create(ImApi.class);
    }

    private MediatorLiveData<BaseResponse<String>> imToken;
    public MediatorLiveData<BaseResponse<String>> getImToken(){
        imToken = creatLiveData(imToken);
        imApi.getImToken().enqueue(new CallBack<>(this,imToken));
        return imToken;
    }

    private MediatorLiveData<List<Conversation>> conversationList;
    /**
     * With refresh true it asks RongIMClient for GROUP conversations, passing 0 and 10 as the
     * paging arguments. With false it only returns the holder.
     */
    public MediatorLiveData<List<Conversation>> getConversations(boolean refresh){
        conversationList = creatLiveData(conversationList);

        if(refresh){
            RongIMClient.getInstance().getConversationListByPage(new RongIMClient.ResultCallback<List<Conversation>>() {
                @Override
                public void onSuccess(List<Conversation> conversations) {
                    // The whole list replaces the holder's value, so pages are not appended to
                    // earlier results.
                    conversationList.setValue(conversations);
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {

                }
            },0, 10, Conversation.ConversationType.GROUP);
        }

        return conversationList;
    }

    private MediatorLiveData<BaseResponse<ImGroup>> imGroup;
    public MediatorLiveData<BaseResponse<ImGroup>> getImGroup(){
        imGroup = creatLiveData(imGroup);
        imApi.getImGroup().enqueue(new CallBack<>(this,imGroup));
        return imGroup;
    }

    private MediatorLiveData<BaseResponse<List<Dictionary>>> imChatTag;
    public MediatorLiveData<BaseResponse<List<Dictionary>>> getImChatTag(){
        imChatTag = creatLiveData(imChatTag);
        // The tag set is requested with the fixed key roleTag, so callers pass nothing.
        imApi.getImChatTag("roleTag").enqueue(new CallBack<>(this,imChatTag));
        return imChatTag;
    }

    private MediatorLiveData<BaseResponse<List<ImFriendInfo>>> imFriends;
    public MediatorLiveData<BaseResponse<List<ImFriendInfo>>> getImFriends(String tag){
        imFriends = creatLiveData(imFriends);
        // Cleared before each query, so the list for the previous tag is not left showing while
        // the new tag loads.
        imFriends.setValue(null);
        imApi.getImFriendByTag(tag).enqueue(new CallBack<>(this,imFriends));
        return imFriends;
    }

    private MediatorLiveData<BaseResponse<Object>> rongImLeave;
    public MediatorLiveData<BaseResponse<Object>> rongImLeave(){
        rongImLeave = creatLiveData(rongImLeave);
        imApi.rongImLeave().enqueue(new CallBack<>(this,rongImLeave));
        return rongImLeave;
    }

}
