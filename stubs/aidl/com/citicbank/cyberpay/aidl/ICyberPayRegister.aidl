// Stand-in for the Citic bank pay SDK's callback interface: payEnd gets the result code
// ("01" paid, "02"-"04" not paid).
package com.citicbank.cyberpay.aidl;

interface ICyberPayRegister
{
	void payEnd(String data);
}
