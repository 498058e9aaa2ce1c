/*
 * Callbacks with no arguments, signalling that the transferable check, revoke check, partial
 * update or complete update has finished. Implementers receive no result data.
 */
package app.ble;

//*********************************************************************************************
//   OperationEndListener
//---------------------------------------------------------------------------------------------
//  Callbacks de fim das operacoes de verificacao e atualizacao.
//*********************************************************************************************

public interface OperationEndListener
{
	public void onTransferableCheckEnded();
	public void onRevokeCheckEnded();
	public void onPartUpdationEnded();
	public void onCompleteUpdationEnded();
}
