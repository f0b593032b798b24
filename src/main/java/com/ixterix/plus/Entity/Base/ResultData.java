package com.ixterix.plus.Entity.Base;

import java.io.Serializable;

/**
 * json返回数据
 */
public class ResultData implements Serializable{
}
