-- The database the app reads (assets/databases/BIBLIA_NVT_AJUSTADO.sqlite), made from this file by
-- sqlite3 at build time. Books, their chapter counts and abbreviations are real; every verse text is a
-- short sentence of our own that names its place.
CREATE TABLE BOOKS (BOOK_ID INTEGER PRIMARY KEY, BOOK_NAME TEXT, TESTAMENT TEXT);
CREATE TABLE BIBLIA (BOOK_ID INTEGER, CHAPTER INTEGER, VERSE INTEGER, TEXT TEXT, DATAMARCACAO TEXT, TITULOMARCACAO TEXT);
CREATE TABLE VERSICULOSDIA (DATADIA TEXT, LIVRO TEXT, CAPITULO INTEGER, VERSICULO INTEGER);
CREATE TABLE Abbreviations (Book_id INTEGER, Abbreviation TEXT);

-- book id, name, abbreviation, number of chapters
CREATE TEMP TABLE L (BOOK_ID INTEGER, NOME TEXT, ABREV TEXT, N INTEGER);
INSERT INTO L VALUES
(1,'Gênesis','Gn',50),
(2,'Êxodo','Êx',40),
(3,'Levítico','Lv',27),
(4,'Números','Nm',36),
(5,'Deuteronômio','Dt',34),
(6,'Josué','Js',24),
(7,'Juízes','Jz',21),
(8,'Rute','Rt',4),
(9,'1Samuel','1Sm',31),
(10,'2Samuel','2Sm',24),
(11,'1Reis','1Rs',22),
(12,'2Reis','2Rs',25),
(13,'1Crônicas','1Cr',29),
(14,'2Crônicas','2Cr',36),
(15,'Esdras','Ed',10),
(16,'Neemias','Ne',13),
(17,'Ester','Et',10),
(18,'Jó','Jó',42),
(19,'Salmos','Sl',150),
(20,'Provérbios','Pv',31),
(21,'Eclesiastes','Ec',12),
(22,'Cântico dos Cânticos','Ct',8),
(23,'Isaías','Is',66),
(24,'Jeremias','Jr',52),
(25,'Lamentações','Lm',5),
(26,'Ezequiel','Ez',48),
(27,'Daniel','Dn',12),
(28,'Oseias','Os',14),
(29,'Joel','Jl',3),
(30,'Amós','Am',9),
(31,'Obadias','Ob',1),
(32,'Jonas','Jn',4),
(33,'Miqueias','Mq',7),
(34,'Naum','Na',3),
(35,'Habacuque','Hc',3),
(36,'Sofonias','Sf',3),
(37,'Ageu','Ag',2),
(38,'Zacarias','Zc',14),
(39,'Malaquias','Ml',4),
(40,'Mateus','Mt',28),
(41,'Marcos','Mc',16),
(42,'Lucas','Lc',24),
(43,'João','Jo',21),
(44,'Atos','At',28),
(45,'Romanos','Rm',16),
(46,'1Coríntios','1Co',16),
(47,'2Coríntios','2Co',13),
(48,'Gálatas','Gl',6),
(49,'Efésios','Ef',6),
(50,'Filipenses','Fp',4),
(51,'Colossenses','Cl',4),
(52,'1Tessalonicenses','1Ts',5),
(53,'2Tessalonicenses','2Ts',3),
(54,'1Timóteo','1Tm',6),
(55,'2Timóteo','2Tm',4),
(56,'Tito','Tt',3),
(57,'Filemom','Fm',1),
(58,'Hebreus','Hb',13),
(59,'Tiago','Tg',5),
(60,'1Pedro','1Pe',5),
(61,'2Pedro','2Pe',3),
(62,'1João','1Jo',5),
(63,'2João','2Jo',1),
(64,'3João','3Jo',1),
(65,'Judas','Jd',1),
(66,'Apocalipse','Ap',22);

INSERT INTO BOOKS SELECT BOOK_ID, NOME, CASE WHEN BOOK_ID < 40 THEN 'AT' ELSE 'NT' END FROM L;
INSERT INTO Abbreviations SELECT BOOK_ID, ABREV FROM L;

-- every chapter from 1 to N, each with three to five verses
INSERT INTO BIBLIA (BOOK_ID, CHAPTER, VERSE, TEXT)
WITH RECURSIVE
    cap(b, c) AS (SELECT BOOK_ID, 1 FROM L UNION ALL SELECT b, c + 1 FROM cap JOIN L ON L.BOOK_ID = b WHERE c < L.N),
    ver(b, c, v) AS (SELECT b, c, 1 FROM cap UNION ALL SELECT b, c, v + 1 FROM ver WHERE v < 3 + c % 3)
SELECT b, c, v, 'Em ' || NOME || ' ' || c || ':' || v || ', ' || CASE (c + v) % 6
    WHEN 0 THEN 'o povo buscou a luz e encontrou paz.'
    WHEN 1 THEN 'a palavra fala de amor, fé e esperança.'
    WHEN 2 THEN 'o pastor guiou o rebanho até a água.'
    WHEN 3 THEN 'houve pão e alegria na casa do pai.'
    WHEN 4 THEN 'o caminho da verdade leva à vida.'
    ELSE 'a voz chamou do monte; o povo ouviu.' END
FROM ver JOIN L ON L.BOOK_ID = b ORDER BY b, c, v;

UPDATE BIBLIA SET TEXT = 'Em Salmos 23:2, o pastor leva o rebanho às fontes d''água tranquilas.'
WHERE BOOK_ID = 19 AND CHAPTER = 23 AND VERSE = 2;

INSERT INTO VERSICULOSDIA VALUES
(NULL, 'Salmos', 23, 1),
(NULL, 'João', 3, 2),
(NULL, 'Provérbios', 3, 3),
(NULL, 'Isaías', 40, 1),
(NULL, 'Romanos', 8, 2);
