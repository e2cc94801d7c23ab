/*
 * Static senders for three card and discount requests. Each fills one builder-made message, nests
 * it in a GameRequest with version 0 and a request type of 5, 1 or 3, wraps those bytes with
 * buildRequest under 8001, and posts the result to ApiUrls.extraUrl through RequestDispatcher with
 * the caller's callback, returning whatever that send returns.
 */
package app.pay.request2;

import app.client.main.base.BasePresenter;
import app.channel.ApiUrls;
import com.xxlib.utils.log.Logger;
import app.model.CardBalanceRequest;
import app.model.CardInfoRequest;
import app.model.GameDiscountRequest;
import app.model.GameRequest;
import app.model.net.NetworkCallback;
import app.model.net.RequestDispatcher;
import app.net.request.NetRequest;

public class PayRequests extends BasePresenter {
	public static boolean sendGameDiscount(int gameId, String pkgName, int discountType, int discountId, int coinNum,
			float totalAmount, NetworkCallback callback) {
		// Every argument is logged at error level under the request's name, labelled by the field
		// it fills rather than the parameter name.
		Logger.e("GameDiscountRequest", "gameId : " + gameId);
		Logger.e("GameDiscountRequest", "pkgName : " + pkgName);
		Logger.e("GameDiscountRequest", "cardType : " + discountType);
		Logger.e("GameDiscountRequest", "cardId : " + discountId);
		Logger.e("GameDiscountRequest", "amount : " + coinNum);
		Logger.e("GameDiscountRequest", "discountAmount : " + totalAmount);
		GameDiscountRequest.Builder discountRequest = GameDiscountRequest.newBuilder();
		discountRequest.setPkgName(pkgName);
		discountRequest.setGameId(gameId);
		// discountType fills cardType and discountId fills cardId; below, coinNum fills amount and
		// totalAmount fills discountAmount.
		discountRequest.setCardType(discountType);
		discountRequest.setCardId(discountId);
		discountRequest.setAmount(coinNum);
		discountRequest.setDiscountAmount(totalAmount);
		GameDiscountRequest gameDiscountRequest = discountRequest.build();
		GameRequest.Builder gameRequest = GameRequest.newBuilder();
		gameRequest.setGameDiscountRequest(gameDiscountRequest);
		gameRequest.setVersion(0);
		gameRequest.setRequestType(5);
		// buildRequest comes from BasePresenter; the serialized GameRequest is its payload.
		NetRequest request = buildRequest(8001, gameRequest.build().toByteArray());
		return RequestDispatcher.getInstance().send(ApiUrls.extraUrl, request.toByteArray(), callback);
	}

	public static boolean sendCardInfo(int discountType, String pkgName, int discountId, NetworkCallback callback) {
		CardInfoRequest.Builder requestCardInfo = CardInfoRequest.newBuilder();
		requestCardInfo.setPkgName(pkgName);
		// Here the same type and id fill fields named discountType and discountId, unlike the card
		// fields of the discount request.
		requestCardInfo.setDiscountType(discountType);
		requestCardInfo.setDiscountId(discountId);
		CardInfoRequest cardInfoRequest = requestCardInfo.build();
		GameRequest.Builder gameRequest = GameRequest.newBuilder();
		gameRequest.setCardInfoRequest(cardInfoRequest);
		gameRequest.setVersion(0);
		// Type 1 goes with the card-info sub-request, as 5 does with the discount one.
		gameRequest.setRequestType(1);
		NetRequest request = buildRequest(8001, gameRequest.build().toByteArray());
		return RequestDispatcher.getInstance().send(ApiUrls.extraUrl, request.toByteArray(), callback);
	}

	public static boolean sendCardBalance(int discountId, String pkgName, NetworkCallback callback) {
		CardBalanceRequest.Builder subBalanceRequest = CardBalanceRequest.newBuilder();
		subBalanceRequest.setPkgName(pkgName);
		// Only the discount id and package name are sent, with request type 3.
		subBalanceRequest.setDiscountId(discountId);
		CardBalanceRequest cardBalanceRequest = subBalanceRequest.build();
		GameRequest.Builder gameRequest = GameRequest.newBuilder();
		gameRequest.setCardBalanceRequest(cardBalanceRequest);
		gameRequest.setVersion(0);
		gameRequest.setRequestType(3);
		NetRequest request = buildRequest(8001, gameRequest.build().toByteArray());
		return RequestDispatcher.getInstance().send(ApiUrls.extraUrl, request.toByteArray(), callback);
	}
}
